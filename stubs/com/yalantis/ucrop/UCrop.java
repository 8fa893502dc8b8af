// Stand-in for the uCrop library's UCrop, which is not served here.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/** Starts UCropActivity to crop a source image into a destination Uri. */
public class UCrop {
    /**
     * The codes in this stub are 300 and 301, unlike uCrop, where REQUEST_CROP is 69 and
     * RESULT_ERROR is 96. Callers that compare results against these constants, not against
     * literal numbers, still match.
     */
    public static final int REQUEST_CROP = 300;
    public static final int RESULT_ERROR = 301;

    static final String EXTRA_INPUT_URI = "ucrop.InputUri";
    static final String EXTRA_OUTPUT_URI = "ucrop.OutputUri";
    static final String EXTRA_ERROR = "ucrop.Error";
    static final String EXTRA_QUALITY = "ucrop.CompressionQuality";
    static final String EXTRA_ASPECT_X = "ucrop.AspectRatioX";
    static final String EXTRA_ASPECT_Y = "ucrop.AspectRatioY";
    static final String EXTRA_MAX_WIDTH = "ucrop.MaxSizeX";
    static final String EXTRA_MAX_HEIGHT = "ucrop.MaxSizeY";

    private final Bundle extras = new Bundle();

    private UCrop(Uri source, Uri destination) {
        extras.putParcelable(EXTRA_INPUT_URI, source);
        extras.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withOptions(Options options) {
        extras.putAll(options.bundle);
        return this;
    }

    public void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, UCropActivity.class).putExtras(extras), REQUEST_CROP);
    }

    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    public static Throwable getError(Intent intent) {
        return (Throwable) intent.getSerializableExtra(EXTRA_ERROR);
    }

    /** Crop options; the colours are kept but nothing is themed with them. */
    public static class Options {
        final Bundle bundle = new Bundle();

        public void setCompressionQuality(int quality) {
            bundle.putInt(EXTRA_QUALITY, quality);
        }

        public void setToolbarColor(int color) {
            bundle.putInt("ucrop.ToolbarColor", color);
        }

        public void setStatusBarColor(int color) {
            bundle.putInt("ucrop.StatusBarColor", color);
        }

        public void setActiveWidgetColor(int color) {
            bundle.putInt("ucrop.ActiveWidgetColor", color);
        }

        public void withAspectRatio(float x, float y) {
            bundle.putFloat(EXTRA_ASPECT_X, x);
            bundle.putFloat(EXTRA_ASPECT_Y, y);
        }

        public void withMaxResultSize(int width, int height) {
            bundle.putInt(EXTRA_MAX_WIDTH, width);
            bundle.putInt(EXTRA_MAX_HEIGHT, height);
        }
    }
}
