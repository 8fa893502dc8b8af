/*
 * Lets the user pick the wallpaper background from four kinds, stored in "background_pref" as 0
 * plain black, 1 custom color, 2 bundled wallpaper and 3 own photo, plus a black overlay whose
 * alpha is stored in "alpha_pref". Click handlers write the choice through PreferenceStore and
 * then call updateBackgroundPreview, which reads the same preferences back, so the preview shows
 * what is stored. A photo goes through two steps: onPermissionResult with code 200 offers camera
 * or gallery, and onActivityResult with code 100 receives the cropped image Uri. An interstitial
 * ad is requested in onCreate and shown when leaving by back or when opening the wallpaper list,
 * but only while interstitialAd is non-null.
 */
package evrevel.mynameddd.livewp;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import evrevel.mynameddd.livewp.util.CheckableRelativeLayout;

import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.larswerkman.holocolorpicker.SVBar;

import java.io.IOException;

public class BackgroundSelectionActivity extends BaseActivity implements View.OnClickListener {
    // views
    public ImageView backButton;

    /**
     * Each layout is one background option; onClick maps its view ID to a "background_pref" value
     * or to the dialog or screen that sets it.
     */
    public CheckableRelativeLayout defaultBlackLayout;
    public CheckableRelativeLayout customColorLayout;
    public CheckableRelativeLayout wallpaperLayout;
    public CheckableRelativeLayout myPhotoLayout;

    /**
     * The preview gets a black color filter on top of the image, so it shows the overlay strength
     * as well as the background.
     */
    public ImageView backgroundPreview;
    /**
     * Progress runs from 0 to 255 and is used directly as the alpha of the black overlay.
     */
    public SeekBar blackLayerSeekBar;

    public PreferenceStore prefs;
    public BackgroundBitmapLoader bitmapLoader;
    /**
     * Every use checks for null before showing, so a missing or not yet loaded ad is skipped.
     */
    public InterstitialAdHelper interstitialAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_background_selection);

        // Must exist before updateBackgroundPreview and the seek bar setup below, which both read
        // from it.
        prefs = new PreferenceStore(this);
        bitmapLoader = new BackgroundBitmapLoader(this);

        //setting up views
        backButton = findViewById(R.id.btn_back);

        defaultBlackLayout = findViewById(R.id.layout_default_black);
        customColorLayout = findViewById(R.id.layout_custom_color);
        wallpaperLayout = findViewById(R.id.layout_on_app_wallpaper);
        myPhotoLayout = findViewById(R.id.layout_my_photo);

        backgroundPreview = findViewById(R.id.image_background_preview);

        // All five views share this activity as listener, and onClick tells them apart by view ID.
        backButton.setOnClickListener(this);

        defaultBlackLayout.setOnClickListener(this);
        customColorLayout.setOnClickListener(this);
        wallpaperLayout.setOnClickListener(this);
        myPhotoLayout.setOnClickListener(this);

        //setting background preview
        updateBackgroundPreview();

        //setting up black layer seekbar
        blackLayerSeekBar = findViewById(R.id.seek_bar_black_layer);
        // 255 is the top of the alpha channel range taken by Color.argb, so 128, for example,
        // gives black at about half opacity.
        blackLayerSeekBar.setMax(255);
        // With no stored value the bar starts at 0, meaning no darkening.
        blackLayerSeekBar.setProgress(prefs.sharedPreferences.getInt("alpha_pref", 0));
        blackLayerSeekBar.setOnSeekBarChangeListener(new BlackLayerSeekListener(this));

        // interstitial ad
        final String AD_UNIT_ID = "ca-app-pub-0000000000000000/1111111111";
        AdRequestBuilder adRequestBuilder = new AdRequestBuilder();
        AdLoadCallback callback = new AdLoadCallback(adRequestBuilder);
        InterstitialAdHelper.load(this, AD_UNIT_ID, callback, new InterstitialLoadCallback(this, DEFAULT_INDEX));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        if (interstitialAd != null)
            interstitialAd.showAd(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (backgroundPreview != null) {
            updateBackgroundPreview();
        }
    }

    /**
     * Applies the overlay first and then picks the image from the stored type; a type outside 0 to
     * 3 matches no case and leaves the current image. Example: alpha 100 and type 1 with a stored
     * red draw a red bitmap with black at alpha 100 composited over it by SRC_OVER.
     */
    public final void updateBackgroundPreview() {
        // background
        backgroundPreview.setColorFilter(Color.argb(prefs.sharedPreferences.getInt("alpha_pref", 0), 0, 0, 0), PorterDuff.Mode.SRC_OVER);
        switch (prefs.sharedPreferences.getInt("background_pref", 0)) {
            case 0:
                backgroundPreview.setImageBitmap(BackgroundBitmapLoader.createColoredBitmap(Color.BLACK));
                break;
            case 1:
                backgroundPreview.setImageBitmap(
                        BackgroundBitmapLoader.createColoredBitmap(
                                prefs.sharedPreferences.getInt("background_color_pref", Color.BLACK)));
                break;
            case 2:
                backgroundPreview.setImageBitmap(bitmapLoader.loadDefaultBackground());
                break;
            case 3:
                backgroundPreview.setImageBitmap(bitmapLoader.loadUserBackground());
        }
    }

    @Override
    public final void onPermissionResult(int requestCode) {
        // Only request code 200 opens the camera or gallery chooser; any other code is ignored.
        if (requestCode == 200) {
            ActionHandler actionHandler = new ActionHandler(11, this);

            DialogBuilder builder = new DialogBuilder(this);
            builder.params.title = getString(R.string.lbl_set_background_photo);

            // The item index the click listener receives follows this order: 0 for the camera, 1
            // for the gallery.
            String[] actions = new String[]{
                    getString(R.string.lbl_take_camera_picture),
                    getString(R.string.lbl_choose_from_gallery)};

            DialogParams params = builder.params;
            params.items = actions;
            params.itemClickListener = new ChoiceClickListener(actionHandler);
            builder.create().show();
        }
    }

    // getting image after Image Picker operation
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //getting background photo from image picker
        if (requestCode == 100 && resultCode == RESULT_OK) {
            // The picker returns the cropped image as a Parcelable Uri under "path", as
            // ImagePickerActivity puts it on success.
            Uri imageUri = data.getParcelableExtra("path");
            try {
                // The bitmap is decoded before any preference is written, so an IOException leaves
                // the stored background unchanged.
                Bitmap image = MediaStore.Images.Media.getBitmap(getContentResolver(), imageUri);
                //setting background photo
                backgroundPreview.setImageBitmap(image);
                prefs.setBackgroundType(3);
                prefs.sharedPreferences.edit().putString("my_photo_background_pref", imageUri.toString()).apply();
                // Reloads through loadUserBackground from the saved Uri, replacing the bitmap set
                // just above, and reapplies the overlay.
                updateBackgroundPreview();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The activity is finished before the ad is shown.
            case R.id.btn_back:
                finish();
                if (interstitialAd == null) return;
                interstitialAd.showAd(this);
                break;
            case R.id.layout_default_black:
                prefs.setBackgroundType(0);
                updateBackgroundPreview();
                break;
            case R.id.layout_custom_color:
                //creating an alert dialog with color picker
                @SuppressLint("InflateParams")
                View dialogView = getLayoutInflater().inflate(R.layout.color_picker_dialog, null);

                if (dialogView == null) return;

                ColorPicker colorPicker = dialogView.findViewById(R.id.picker);
                SVBar svBar = dialogView.findViewById(R.id.sv_bar);
                OpacityBar opacityBar = dialogView.findViewById(R.id.opacity_bar);
                TextView colorText = dialogView.findViewById(R.id.hex_code);

                // Each bar and the picker are linked both ways, and each bar is set to the
                // picker's current color before the old center color is applied.
                colorPicker.svBar = svBar;
                svBar.setColorPicker(colorPicker);
                colorPicker.svBar.setColor(colorPicker.color);
                colorPicker.opacityBar = opacityBar;
                opacityBar.setColorPicker(colorPicker);
                colorPicker.opacityBar.setColor(colorPicker.color);
                // The old center shows the saved custom color next to the one being picked, with
                // black when none is saved.
                colorPicker.setOldCenterColor(prefs.sharedPreferences.getInt("background_color_pref", Color.BLACK));

                colorPicker.setOnColorChangedListener(new ColorChangeListener(colorText, DEFAULT_INDEX));

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setView(dialogView);
                builder.setTitle("Choose your color");
                builder.setCancelable(true);
                builder.setNegativeButton("Cancel", null);
                // Only OK passes the picker to ColorConfirmListener, while Cancel only dismisses,
                // so the stored color changes only on confirmation.
                builder.setPositiveButton("OK", new ColorConfirmListener(this, colorPicker, DEFAULT_INDEX));

                builder.create().show();
                break;
            case R.id.layout_on_app_wallpaper:
                // The wallpaper list is started before the ad is shown over it.
                startActivity(new Intent(this, WallpaperSelectionActivity.class));
                if (interstitialAd == null) return;
                interstitialAd.showAd(this);
                break;
            case R.id.layout_my_photo:
                // From API 33 READ_MEDIA_IMAGES takes the place of the storage permissions, and
                // the return skips the older request.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    requestPermissions(new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA});
                    return;
                }
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA});
                break;
        }
    }

    /**
     * Passed as the index argument to the ad, color and confirm callbacks.
     */
    public static final int DEFAULT_INDEX = 0;
}
