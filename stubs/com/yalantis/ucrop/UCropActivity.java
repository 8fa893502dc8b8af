// Stand-in for the uCrop library's crop activity, which is not served here: it crops without showing anything.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Crops the largest centred region of the aspect ratio (when given), scales it down to the max size (when
 * given) and writes it as JPEG to the destination; returns the output Uri, or RESULT_ERROR with the failure.
 */
public class UCropActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        try {
            Uri source = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
            Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
            Bitmap bitmap;
            try (InputStream in = getContentResolver().openInputStream(source)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap == null) throw new IOException("Cannot decode " + source);
            int width = bitmap.getWidth(), height = bitmap.getHeight();
            float x = intent.getFloatExtra(UCrop.EXTRA_ASPECT_X, 0), y = intent.getFloatExtra(UCrop.EXTRA_ASPECT_Y, 0);
            if (x > 0 && y > 0) {
                if (width * y > height * x) width = Math.round(height * x / y);
                else height = Math.round(width * y / x);
            }
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2,
                    width, height);
            int maxWidth = intent.getIntExtra(UCrop.EXTRA_MAX_WIDTH, 0), maxHeight = intent.getIntExtra(UCrop.EXTRA_MAX_HEIGHT, 0);
            if (maxWidth > 0 && maxHeight > 0 && (width > maxWidth || height > maxHeight)) {
                float scale = Math.min((float) maxWidth / width, (float) maxHeight / height);
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(width * scale)),
                        Math.max(1, Math.round(height * scale)), true);
            }
            try (OutputStream out = getContentResolver().openOutputStream(output)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, intent.getIntExtra(UCrop.EXTRA_QUALITY, 90), out);
            }
            setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
        } catch (Exception e) {
            setResult(UCrop.RESULT_ERROR, new Intent().putExtra(UCrop.EXTRA_ERROR, e));
        }
        finish();
    }
}
