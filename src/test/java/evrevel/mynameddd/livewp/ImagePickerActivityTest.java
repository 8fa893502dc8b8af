/*
 * Drives the image picker under Robolectric by launching it with an "image_picker_option" extra
 * and checking the intent it starts for a result. The open helper rebuilds the activity into the
 * shared field a, so assertCancelled always inspects the most recently built instance. Each
 * scenario must end with the activity finishing with RESULT_CANCELED and starting nothing more: a
 * cancelled pick, a picked file whose display name is "..", a crop result with no data, a missing
 * camera app, and a cancelled capture.
 */
package evrevel.mynameddd.livewp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import com.yalantis.ucrop.UCrop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.util.List;

/** The image picker's cancel paths and its camera request. */
@RunWith(RobolectricTestRunner.class)
public class ImagePickerActivityTest {
    /**
     * Each open call replaces this, and the assertion helpers read whichever activity was built
     * last.
     */
    ImagePickerActivity a;

    IntentForResult open(int option) {
        // setup() runs create, start and resume, so the pick or capture request is already queued
        // when this returns. getNextStartedActivityForResult consumes that request, or gives null
        // when nothing was started.
        a = Robolectric.buildActivity(ImagePickerActivity.class, new Intent().putExtra("image_picker_option", option)).setup().get();
        return shadowOf(a).getNextStartedActivityForResult();
    }

    void assertCancelled() {
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).getResultCode());
        // This checks that no crop screen or any other screen was queued after the result, which
        // is what tells a cancel apart from a hand-off.
        assertNull(shadowOf(a).getNextStartedActivityForResult());
    }

    @Test
    public void cancelledOrUnsafeResultsCancelWithoutCropping() {
        IntentForResult pick = open(1);
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertCancelled();

        Uri source = Uri.parse("content://gallery/images/1");
        RoboCursor cursor = new RoboCursor();
        cursor.setColumnNames(List.of(OpenableColumns.DISPLAY_NAME));
        // A display name of ".." is the unsafe case, and the picker must refuse it instead of
        // passing it on to cropping.
        cursor.setResults(new Object[][]{{".."}});
        // The cursor is registered for this exact URI, so only the query on the picked source sees
        // the ".." name.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).setCursor(source, cursor);
        pick = open(1);
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(source));
        assertCancelled();

        // The returned pick request is ignored here, and a crop result with null data is delivered
        // straight to onActivityResult.
        open(1);
        a.onActivityResult(UCrop.REQUEST_CROP, Activity.RESULT_OK, null);
        assertCancelled();
    }

    @Test
    public void cameraOptionCapturesIntoTheProvidersCameraFile() {
        // When no activity resolves ACTION_IMAGE_CAPTURE, option 0 starts nothing and cancels at
        // once.
        assertNull(open(0));
        assertCancelled();

        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.camera";
        camera.activityInfo.name = "com.camera.Capture";
        // Registering a resolver for the capture action makes the camera path reachable on the
        // next open.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        IntentForResult capture = open(0);
        assertEquals(0, capture.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The capture is told to write to a fixed content URI under the app's provider authority,
        // at the path camera/clock_bg.jpg.
        assertEquals(Uri.parse("content://evrevel.mynameddd.livewp.provider/camera/clock_bg.jpg"),
                capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        shadowOf(a).receiveResult(capture.intent, Activity.RESULT_CANCELED, null);
        assertCancelled();
    }
}
