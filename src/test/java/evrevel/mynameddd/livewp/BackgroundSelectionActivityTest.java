/*
 * Drives BackgroundSelectionActivity under Robolectric with native graphics, so real preview
 * pixels can be sampled. The first test walks the rows: black, the colour dialog cancelled and
 * then accepted, the seek bar dimming the preview, a resume reloading the stored choice, and the
 * wallpaper row opening its screen. The second follows My Photo through the permission request,
 * the source dialog, ImagePickerActivity, the gallery result and UCrop, then checks what is stored
 * and the cropped size. Both tests read and write the default SharedPreferences through p.
 */
package evrevel.mynameddd.livewp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.larswerkman.holocolorpicker.ColorPicker;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

/** The background screen: its rows, colour dialog and black layer, and the photo picked, cropped and stored. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackgroundSelectionActivityTest {
    final SharedPreferences p = new PreferenceStore(RuntimeEnvironment.getApplication()).sharedPreferences;

    /**
     * Draws the view into a bitmap and compares the blue, green and red bytes of its centre pixel
     * with want, each within 2; alpha is not compared.
     */
    static void near(int want, ImageView v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        int got = b.getPixel(v.getWidth() / 2, v.getHeight() / 2);
        for (int s = 0; s < 24; s += 8) assertEquals(want >> s & 255, got >> s & 255, 2);
    }

    /**
     * Keeps 127/255 of each colour byte, which is what a black layer at alpha 128 leaves; for
     * example, 0xC6 (198) becomes 98.
     */
    static int dim(int c) {
        int d = 0;
        for (int s = 0; s < 24; s += 8) d |= (c >> s & 255) * 127 / 255 << s;
        return d;
    }

    AlertDialog colourDialog(BackgroundSelectionActivity a, int button) {
        a.customColorLayout.performClick();
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        d.findViewById(R.id.picker).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 10, 0));
        d.getButton(button).performClick();
        // Idling the main looper lets work posted by the click finish before the caller reads the
        // preferences.
        shadowOf(Looper.getMainLooper()).idle();
        return d;
    }

    @Test
    public void rowsStoreTheChoiceAndThePreviewFollowsIt() {
        // Starting from type 2, the bundled wallpaper, the preview's centre must match 0xC62828
        // within near's tolerance.
        p.edit().putInt("background_pref", 2).commit();
        ActivityController<BackgroundSelectionActivity> c = Robolectric.buildActivity(BackgroundSelectionActivity.class).setup();
        BackgroundSelectionActivity a = c.get();
        near(0xC62828, a.backgroundPreview);
        a.defaultBlackLayout.performClick();
        assertEquals(0, p.getInt("background_pref", -1));
        near(0, a.backgroundPreview);

        // Cancelling the dialog must store no colour and keep the black choice.
        colourDialog(a, AlertDialog.BUTTON_NEGATIVE);
        assertFalse(p.contains("background_color_pref"));
        assertEquals(0, p.getInt("background_pref", -1));
        // The accepted colour is read back from the dialog's picker; it must be stored together
        // with background type 1.
        int colour = ((ColorPicker) colourDialog(a, AlertDialog.BUTTON_POSITIVE).findViewById(R.id.picker)).getColor();
        assertEquals(colour, p.getInt("background_color_pref", 0));
        assertEquals(1, p.getInt("background_pref", -1));
        near(colour, a.backgroundPreview);

        // Progress 128 is stored as alpha_pref, and the preview darkens to dim(colour).
        a.blackLayerSeekBar.setProgress(128);
        assertEquals(128, p.getInt("alpha_pref", 0));
        near(dim(colour), a.backgroundPreview);
        // The stored type is changed while the activity is running, and a pause and resume must
        // rebuild the preview from preferences, still dimmed.
        p.edit().putInt("background_pref", 2).commit();
        c.pause().resume();
        near(dim(0xC62828), a.backgroundPreview);

        a.wallpaperLayout.performClick();
        assertEquals(WallpaperSelectionActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myPhotoFromGalleryIsCroppedAndBecomesTheBackground() throws Exception {
        // Registers FileProvider under the authority used by the content URI below, so the picked
        // photo can be opened.
        Robolectric.setupContentProvider(FileProvider.class, "evrevel.mynameddd.livewp.provider");
        File dir = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "camera");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "p.jpg"))) {
            Bitmap.createBitmap(200, 160, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        BackgroundSelectionActivity a = Robolectric.buildActivity(BackgroundSelectionActivity.class).setup().get();
        String[] perms = {Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA};
        a.myPhotoLayout.performClick();
        PermissionsRequest r = shadowOf(a).getLastRequestedPermission();
        assertEquals(200, r.requestCode);
        assertArrayEquals(perms, r.requestedPermissions);
        // Results use 0 for granted and -1 for denied: a denied camera permission shows no dialog,
        // and both permissions granted shows one.
        a.onRequestPermissionsResult(200, perms, new int[]{0, -1});
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        a.onRequestPermissionsResult(200, perms, new int[]{0, 0});
        AlertDialog first = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(first);

        // Once the app holds both permissions, a second tap makes no new request, since the last
        // request stays the same, and opens a fresh source dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(perms);
        a.myPhotoLayout.performClick();
        assertSame(r, shadowOf(a).getLastRequestedPermission());
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(first, d);
        assertArrayEquals(new CharSequence[]{a.getString(R.string.lbl_take_camera_picture),
                a.getString(R.string.lbl_choose_from_gallery)}, shadowOf(d).getItems());
        // Item 1 is the gallery choice; it reaches ImagePickerActivity as image_picker_option 1
        // with request code 100.
        shadowOf(d).clickOnItem(1);
        IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(100, pick.requestCode);
        assertEquals(1, pick.intent.getIntExtra("image_picker_option", -1));

        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, pick.intent).setup().get();
        IntentForResult gallery = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(1, gallery.requestCode);
        // The gallery result returns the provider URI of the test photo, and the picker must then
        // start UCrop.
        shadowOf(picker).receiveResult(gallery.intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://evrevel.mynameddd.livewp.provider/camera/p.jpg")));
        IntentForResult crop = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        assertEquals(UCropActivity.class.getName(), crop.intent.getComponent().getClassName());
        Activity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        // UCropActivity's own result is fed back to the picker, which must finish OK with the
        // cropped file's Uri under path.
        shadowOf(picker).receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Uri photo = shadowOf(picker).getResultIntent().getParcelableExtra("path");

        // The picker's result reaches the background screen, which must store type 3 and the
        // photo's Uri.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals(3, p.getInt("background_pref", -1));
        assertEquals(photo.toString(), p.getString("my_photo_background_pref", ""));
        Bitmap cropped = BitmapFactory.decodeFile(photo.getPath());
        // From the 200 by 160 source, the crop comes back 90 by 160, a 9:16 shape at full height.
        assertEquals(90, cropped.getWidth());
        assertEquals(160, cropped.getHeight());
    }
}
