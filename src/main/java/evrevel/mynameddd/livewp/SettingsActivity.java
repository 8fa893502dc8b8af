/*
 * Presents the live wallpaper's settings and writes each change straight to shared preferences
 * through PreferenceStore. onCreate restores the checkbox icons and seek bar positions from saved
 * values before attaching listeners, then places two rectangle banners and starts loading an
 * interstitial. Clicks go through onClick, which opens the name dialog or color picker, launches
 * the background and style screens, flips the glow and random color flags, or opens the privacy
 * page. Seek bar moves go through onProgressChanged. Leaving by the back button, the back key or
 * another screen tries to show the interstitial when one is held.
 */
package evrevel.mynameddd.livewp;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import evrevel.mynameddd.livewp.util.CheckableRelativeLayout;

import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.larswerkman.holocolorpicker.SVBar;

import java.util.Objects;

/**
 * Activity to display the settings of the live wallpaper
 *
 * @see StyleActivity
 * @see BackgroundSelectionActivity
 */
public class SettingsActivity extends BaseActivity2 implements View.OnClickListener,
        SeekBar.OnSeekBarChangeListener {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Set to this in onCreate; the name dialog in onClick is built from it, so onClick depends on
     * onCreate having run.
     */
    public SettingsActivity self;

    /**
     * Created in onCreate; every read and write in this class goes through its sharedPreferences.
     */
    public PreferenceStore preferences;

    public ImageView backButton;
    public TextView privacyPolicyText;
    public CheckableRelativeLayout layoutName, layoutColor, layoutBackground, layoutStyle, layoutSize, layoutGlow,layoutRandomColor;
    public SeekBar sizeSeekBar, verticalSeekBar, horizontalSeekBar;
    public ImageView glowImage,randomColorImage;
    /**
     * Null until an interstitial is assigned; each use checks for null first, so navigation still
     * works when no ad is held.
     */
    public InterstitialAdHelper interstitialAd;


    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                if (interstitialAd != null) {
                    interstitialAd.showAd(this);
                }
                break;
            case R.id.layout_name:
                // The dialog has no title and a transparent window background, and it spans the
                // screen width with its height fitting the content.
                final Dialog dialog = new Dialog(self);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_name);
                Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                Button doneBtn = dialog.findViewById(R.id.btn_submit);
                final EditText nameEdt = dialog.findViewById(R.id.edt_txt_name);
                // Prefills the field with the saved name, or "MY NAME" when none is stored.
                nameEdt.setText(preferences.sharedPreferences.getString("name_pref", "MY NAME"));
                doneBtn.setOnClickListener(new NameSubmitListener(this, nameEdt, dialog));
                dialog.show();
                break;
            case R.id.layout_color:
                final View colorPickerView = getLayoutInflater().inflate(R.layout.color_picker_dialog, null);

                // A null view ends the click without showing any dialog.
                if (colorPickerView == null)
                    return;


                ColorPicker picker = colorPickerView.findViewById(R.id.picker);
                SVBar svBar = colorPickerView.findViewById(R.id.sv_bar);
                OpacityBar opacityBar = colorPickerView.findViewById(R.id.opacity_bar);
                TextView hexCode = colorPickerView.findViewById(R.id.hex_code);

                // Each bar is stored on the picker and then handed the picker. After that, the bar
                // starts from picker.color.
                picker.svBar = svBar;
                svBar.setColorPicker(picker);
                svBar.setColor(picker.color);
                picker.opacityBar = opacityBar;
                opacityBar.setColorPicker(picker);
                opacityBar.setColor(picker.color);

                // Green is used when no color has been saved yet.
                int currentColor = preferences.sharedPreferences.getInt("color_pref", Color.GREEN);

                // Shows the saved color as the picker's old center color, next to the color being
                // picked.
                picker.setOldCenterColor(currentColor);

                // Each color change is passed to ColorChangeListener together with the hex code
                // text view.
                picker.setOnColorChangedListener(new ColorChangeListener(hexCode, 1));
            
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setView(colorPickerView);
                builder.setTitle("Choose your color");
                builder.setCancelable(true);
                builder.setNegativeButton("Cancel",null);
                // Cancel has no listener and only dismisses the dialog; OK hands the picker to
                // ColorConfirmListener.
                builder.setPositiveButton("OK", new ColorConfirmListener(this, picker, 1));
                builder.create().show();
                break;
            case R.id.layout_background:
                Intent backgroundIntent = new Intent(this,
                        BackgroundSelectionActivity.class);
                startActivity(backgroundIntent);
                if (interstitialAd != null) {
                    interstitialAd.showAd(this);
                }
                break;
            case R.id.layout_style:
                Intent intent = new Intent(this, StyleActivity.class);
                startActivity(intent);
                if (interstitialAd != null) {
                    interstitialAd.showAd(this);
                }
                break;
            case R.id.layout_glow:
                // Reads the stored flag, then writes its opposite and shows the matching icon:
                // false becomes true with the checked icon, and true becomes false with the plain
                // one. apply() saves in the background without blocking the click.
                if(preferences.sharedPreferences.getBoolean("glow_pref", false)){
                    glowImage.setImageResource(R.mipmap.ic_checkbox);
                    preferences.sharedPreferences.edit().putBoolean("glow_pref", false).apply();
                }else {
                    glowImage.setImageResource(R.mipmap.ic_checkbox_checked);
                    preferences.sharedPreferences.edit().putBoolean("glow_pref", true).apply();
                }
                break;
            case R.id.layout_random_color:
                // Same toggle as glow, on random_color_pref and its own icon.
                if(preferences.sharedPreferences.getBoolean("random_color_pref", false)){
                    randomColorImage.setImageResource(R.mipmap.ic_checkbox);
                    preferences.sharedPreferences.edit().putBoolean("random_color_pref", false).apply();
                }else {
                    randomColorImage.setImageResource(R.mipmap.ic_checkbox_checked);
                    preferences.sharedPreferences.edit().putBoolean("random_color_pref", true).apply();
                }
                break;
            case R.id.txt_privacy_policy:
                // Opens the policy page in whichever app handles a view intent for the link.
                Intent policyIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://privacypolicy.example"));
                startActivity(policyIntent);
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        self = this;

        preferences = new PreferenceStore(this);
        // Sets settings_pref to true every time this screen is created; nothing in this class
        // reads it back.
        preferences.sharedPreferences.edit().putBoolean("settings_pref", true).apply();

        backButton = findViewById(R.id.btn_back);
        privacyPolicyText = findViewById(R.id.txt_privacy_policy);

        layoutName = findViewById(R.id.layout_name);

        layoutColor = findViewById(R.id.layout_color);
        layoutBackground = findViewById(R.id.layout_background);
        layoutStyle = findViewById(R.id.layout_style);
        layoutSize = findViewById(R.id.layout_size);
        layoutGlow = findViewById(R.id.layout_glow);
        layoutRandomColor = findViewById(R.id.layout_random_color);


        // All rows and the privacy text share this activity as their click listener; onClick tells
        // them apart by view id.
        backButton.setOnClickListener(this);
        privacyPolicyText.setOnClickListener(this);
        layoutName.setOnClickListener(this);
        layoutColor.setOnClickListener(this);
        layoutBackground.setOnClickListener(this);
        layoutStyle.setOnClickListener(this);
        layoutSize.setOnClickListener(this);
        layoutGlow.setOnClickListener(this);
        layoutRandomColor.setOnClickListener(this);


        glowImage = findViewById(R.id.image_glow);
        randomColorImage = findViewById(R.id.image_random_color);

        // Restores the checkbox icons from the saved flags; both show unchecked when nothing is
        // stored.
        if(preferences.sharedPreferences.getBoolean("glow_pref", false)){
            glowImage.setImageResource(R.mipmap.ic_checkbox_checked);
        }else {
            glowImage.setImageResource(R.mipmap.ic_checkbox);
        }
        if(preferences.sharedPreferences.getBoolean("random_color_pref", false)){
            randomColorImage.setImageResource(R.mipmap.ic_checkbox_checked);
        }else {
            randomColorImage.setImageResource(R.mipmap.ic_checkbox);
        }


        sizeSeekBar = findViewById(R.id.seek_bar_size);
        // The progress is restored before setMax, while the default maximum of 100 still holds,
        // and setMax(60) then clamps anything higher. For example, a saved 80 becomes 60. The
        // listener is attached last so that restoring does not write the value back.
        sizeSeekBar.setProgress(preferences.sharedPreferences.getInt("size_pref", 60));
        sizeSeekBar.setMax(60);
        sizeSeekBar.setOnSeekBarChangeListener(this);

        verticalSeekBar = findViewById(R.id.seek_bar_vertical);
        // The position bars use the 0 to 100 range and are restored from PreferenceStore the same
        // way, with the listener attached last.
        verticalSeekBar.setProgress(preferences.getVerticalPosition());
        verticalSeekBar.setMax(100);
        verticalSeekBar.setOnSeekBarChangeListener(this);
        horizontalSeekBar = findViewById(R.id.seek_bar_horizontal);
        horizontalSeekBar.setProgress(preferences.getHorizontalPosition());
        horizontalSeekBar.setMax(100);
        horizontalSeekBar.setOnSeekBarChangeListener(this);

        //Admob
        AdView rectangleBanner1 = new BannerAdView(this);
        rectangleBanner1.setAdSize(AdSizes.MEDIUM_RECTANGLE);
        rectangleBanner1.setAdUnitId("YOUR_SETTINGS_BANNER_AD_UNIT_ID");
        FrameLayout rect_ad_view_1 = findViewById(R.id.rect_banner1);
        rect_ad_view_1.addView(rectangleBanner1);
        AdRequestBuilder adRequest = new AdRequestBuilder();
        rectangleBanner1.loadAd(new AdLoadCallback(adRequest));

        AdView rectangleBanner2 = new BannerAdView(this);
        rectangleBanner2.setAdSize(AdSizes.MEDIUM_RECTANGLE);
        rectangleBanner2.setAdUnitId("YOUR_SETTINGS_BANNER_AD_UNIT_ID");
        FrameLayout rect_ad_view_2 = findViewById(R.id.rect_banner2);
        rect_ad_view_2.addView(rectangleBanner2);
        AdRequestBuilder adRequest2 = new AdRequestBuilder();
        rectangleBanner2.loadAd(new AdLoadCallback(adRequest2));

        AdRequestBuilder adRequest3 = new AdRequestBuilder();

        // InterstitialLoadCallback receives this activity and the number 1, where StyleActivity
        // passes 3 and WallpaperSelectionActivity passes 4.
        InterstitialAdHelper.load(this, "YOUR_INTERSTITIAL_AD_UNIT_ID", new AdLoadCallback(adRequest3), new InterstitialLoadCallback(this, 1));
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Saves on every progress change, whether the user made it or not, under a key chosen by
        // the bar's id: size goes to size_pref, vertical to name_pos_ver_pref and horizontal to
        // name_pos_hor_pref.
        switch (seekBar.getId()) {
            case R.id.seek_bar_size:
                preferences.sharedPreferences.edit().putInt("size_pref", progress).apply();
                break;
            case R.id.seek_bar_vertical:
                preferences.sharedPreferences.edit().putInt("name_pos_ver_pref", progress).apply();
                break;
            case R.id.seek_bar_horizontal:
                preferences.sharedPreferences.edit().putInt("name_pos_hor_pref", progress).apply();
                break;
        }
    }

    /**
     * Tracking start and stop need no work, since saving happens in onProgressChanged.
     */
    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onBackPressed() {
        // Back handling from the superclass runs first, then the held ad, if any, is shown.
        super.onBackPressed();
        if (interstitialAd != null) {
            interstitialAd.showAd(this);
        }
    }
}
