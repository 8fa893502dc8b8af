/*
 * Gets an image from the camera or the gallery, crops it with uCrop and returns the cropped file's
 * Uri in the extra "path" with RESULT_OK; every other path ends with RESULT_CANCELED and an empty
 * intent. onCreate reads the crop options from the starting intent's extras, then starts either
 * the camera, writing to a fixed file under the external cache's "camera" folder, or the gallery
 * picker. onActivityResult sends both results to cropImage, which launches uCrop with a
 * destination file in the cache dir, and the crop result finishes the activity.
 * pendingCameraFileName is shared between the launch and the camera result, which rebuilds the
 * same Uri from it.
 */
package evrevel.mynameddd.livewp;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.util.Map;

public class ImagePickerActivity extends BaseActivity2 {
    /**
     * Static, so the name set before launching the camera can still be read when the result comes
     * back, even in a recreated activity in the same process.
     */
    public static String pendingCameraFileName;

    // params
    public boolean lockAspectRatio = true;
    public boolean setMaxResultSize = false;

    /**
     * Defaults give a 9:16 crop frame; onCreate replaces them with any values found in the intent
     * extras.
     */
    public int aspectRatioX = 9;
    public int aspectRatioY = 16;
    public int maxWidth = 1000;
    public int maxHeight = 1000;
    /**
     * Passed to uCrop as its compression quality, on a 0 to 100 scale.
     */
    public int compressionQuality = 80;

    /**
     * Writes the crop to a cache file named after the source's display name, after checking that
     * the name cannot point outside the cache dir.
     */
    public final void cropImage(Uri sourceUri) {
        File destinationFolder = getCacheDir();

        // Reads DISPLAY_NAME from the first row of the content provider's answer for the source
        // Uri.
        Cursor cursor = getContentResolver().query(sourceUri, null, null, null, null);
        int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        cursor.moveToFirst();
        String fileName = cursor.getString(nameIndex);
        cursor.close();

        // getName keeps only the last path segment, so "a/b/x.jpg" becomes "x.jpg".
        File destinationFile = new File(destinationFolder, new File(fileName).getName());
        try {
            // The canonical parent must be the canonical cache dir; for a name like "..", the
            // canonical file is the cache dir's own parent, its parent differs, and the picker
            // cancels.
            File parent = destinationFile.getCanonicalFile().getParentFile();
            if (parent == null || !parent.equals(destinationFolder.getCanonicalFile())) {
                finishWithCancel();
                return;
            }
        } catch (IOException e) {
            finishWithCancel();
            return;
        }

        UCrop.Options options = new UCrop.Options();

        options.setCompressionQuality(compressionQuality);

        // Toolbar, status bar and active widgets of the crop screen all use the app's primary
        // color.
        options.setToolbarColor(ColorResolver.resolve(this, R.color.colorPrimary));
        options.setStatusBarColor(ColorResolver.resolve(this, R.color.colorPrimary));
        options.setActiveWidgetColor(ColorResolver.resolve(this, R.color.colorPrimary));

        // Without the lock uCrop lets the user choose the crop ratio freely.
        if (lockAspectRatio)
            options.withAspectRatio(aspectRatioX, aspectRatioY);

        if (setMaxResultSize)
            options.withMaxResultSize(maxWidth, maxHeight);

        // start activity for result
        UCrop.of(sourceUri, Uri.fromFile(destinationFile))
                .withOptions(options).start(this);
    }

    /**
     * Builds a content Uri for a file in the external cache's "camera" folder, following
     * FileProvider's path rules: choose the longest configured root that contains the file's
     * canonical path, cut that root off, and prefix the root's name.
     */
    public final Uri getCameraUri(String photoName) {
        File directory = new File(getExternalCacheDir(), "camera");
        if (!directory.exists())
            directory.mkdirs();

        File file = new File(directory, photoName);

        // The authority, package name plus ".provider", has to match the FileProvider declared for
        // the app.
        ProviderPathStrategy pathStrategy = FileProvider.getPathStrategy(
                0,
                this,
                getPackageName() + ".provider");

        String path;
        try {
            // Resolving the canonical path first makes the root check below compare real paths,
            // without symlinks or "..".
            path = file.getCanonicalPath();
        } catch (IOException e) {
            throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
        }

        Map.Entry<String, File> match = null;
        // The longest matching root wins: with roots "/d/x" and "/d/x/cache", a file under
        // "/d/x/cache" matches both and the second is taken.
        for ( Map.Entry<String, File> entry : pathStrategy.roots.entrySet()) {
            String rootPath = entry.getValue().getPath();
            if (ProviderPathStrategy.contains(path, rootPath) && (match == null
                    || rootPath.length() > match.getValue().getPath().length())) {
                match = entry;
            }
        }

        // Throws when no root holds the file; nothing in onCreate or onActivityResult catches it.
        if (match == null) {
            throw new IllegalArgumentException(Strings.concat(
                    "Failed to find configured root that contains ", path));
        }

        String rootPath = match.getValue().getPath();
        // Cuts the root and its separator: with root "/r" or "/r/", "/r/camera/clock_bg.jpg"
        // becomes "camera/clock_bg.jpg".
        if (rootPath.endsWith("/")) {
            path = path.substring(rootPath.length());
        } else {
            path = path.substring(rootPath.length() + 1);
        }

        // The root name is fully encoded and the rest keeps its slashes; a root named "cam" gives
        // "cam/camera/clock_bg.jpg".
        path = Uri.encode(match.getKey()) + '/' + Uri.encode(path, "/");
        return new Uri.Builder().scheme("content")
                .authority(pathStrategy.authority).encodedPath(path).build();
    }

    public final void finishWithCancel() {
        // An empty intent rather than null, so the caller gets a data object even on cancel.
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // camera picture
            case 0:
                if (resultCode == RESULT_OK) {
                    // The camera wrote to the Uri passed as EXTRA_OUTPUT and returns no image
                    // data, so the same Uri is rebuilt from the stored file name.
                    Uri fileUri = getCameraUri(pendingCameraFileName);
                    cropImage(fileUri);
                } else
                    finishWithCancel();
                break;

            // gallery picture
            case 1:
                if (resultCode == RESULT_OK) {
                    // The gallery picker returns the chosen image's content Uri as the result
                    // data.
                    Uri fileUri = data.getData();
                    cropImage(fileUri);

                } else
                    finishWithCancel();
                break;

            // crop image activity result
            case UCrop.REQUEST_CROP:
                if (resultCode == RESULT_OK) {
                    // A successful crop without result data is treated as a cancel.
                    if (data == null) {
                        finishWithCancel();
                        break;
                    }
                    Uri resultUri = UCrop.getOutput(data);
                    Intent intent = new Intent();
                    // Stored as a Parcelable under "path", where BackgroundSelectionActivity reads
                    // it back with getParcelableExtra.
                    intent.putExtra("path", resultUri);
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
                } else if (resultCode != UCrop.RESULT_ERROR) {
                    finishWithCancel();
                    break;
                }
                // A failed crop falls through to the error case below, which logs it.

            case UCrop.RESULT_ERROR:
                // Reached by fall-through from a failed crop, and also by a request code equal to
                // this constant.
                final Throwable cropError = UCrop.getError(data);
                Log.e("ImagePickerActivity", "Crop error: " + cropError);
                finishWithCancel();
                break;

            // Any other request code also ends with a cancel.
            default:
                finishWithCancel();
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_image_picker);

        Intent optionsIntent = getIntent();

        // With no intent the activity shows a toast and stays open with no picker started and no
        // result set.
        if (optionsIntent == null) {
            Toast.makeText(getApplicationContext(), getString(R.string.toast_image_intent_null), Toast.LENGTH_LONG).show();
            return;
        }

        // collecting info about the image cropping
        aspectRatioX = optionsIntent.getIntExtra("aspect_ratio_x", aspectRatioX);
        // The Y key is spelled "aspect_ratio_Y" with a capital Y, and callers must use exactly
        // that key.
        aspectRatioY = optionsIntent.getIntExtra("aspect_ratio_Y", aspectRatioY);

        compressionQuality = optionsIntent.getIntExtra("compression_quality", compressionQuality);

        // The aspect lock defaults to true and the size limit to false whenever the extras are
        // absent.
        lockAspectRatio = optionsIntent.getBooleanExtra("lock_aspect_ratio", true);
        setMaxResultSize = optionsIntent.getBooleanExtra("set_bitmap_max_width_height", false);

        maxWidth = optionsIntent.getIntExtra("max_width", maxWidth);
        maxHeight = optionsIntent.getIntExtra("max_height", maxHeight);

        // choosing picker option: 0 is the camera, anything else the gallery
        if (optionsIntent.getIntExtra("image_picker_option", -1) == 0) {
            // A fixed name, so each capture overwrites the previous photo in the camera folder.
            pendingCameraFileName = "clock_bg.jpg";

            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri photoUri;

            // The Uri has to exist before the capture intent is sent, because the camera app
            // writes the photo into it.
            photoUri = getCameraUri(pendingCameraFileName);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            // Starts only if some app handles the capture intent; else the picker cancels.
            if (cameraIntent.resolveActivity(getPackageManager()) != null)
                startActivityForResult(cameraIntent, 0);
            else
                finishWithCancel();
        } else
            startActivityForResult(
                    new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                    1);
    }
}
