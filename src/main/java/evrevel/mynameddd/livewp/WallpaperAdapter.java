/*
 * The mode chosen at construction drives every step: the constructor fixes the loader and the item
 * count, onCreateViewHolder builds a text or image view in code, and onBindViewHolder fills it and
 * attaches the click that stores the position. The hosting activity must be a StyleActivity for
 * mode 0 and a WallpaperSelectionActivity otherwise, or the constructor's cast fails.
 */
package evrevel.mynameddd.livewp;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;

/**
 * Grid items of the choice screens. Mode 0 (StyleActivity): the saved name in each of the name
 * styles; a tap saves "text_style_pref". Mode 1 (WallpaperSelectionActivity): each bundled
 * wallpaper black_art/bg1.jpg..bgN.jpg; a tap saves "wallpaper_background_pref" and selects the
 * bundled wallpaper as background. Either tap closes the screen.
 */
public class WallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public final int mode;
    public final BackgroundBitmapLoader styleStore;
    public final PreferenceStore preferences;
    public final int itemCount;

    public WallpaperAdapter(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
        this.preferences = new PreferenceStore(activity);
        if (mode == 0) {
            styleStore = ((StyleActivity) activity).styleStore;
            // The count is the length of the loader's values array, so values must already hold a
            // float[]; each position from 0 up is later passed to loadFont.
            itemCount = ((float[]) styleStore.values).length;
        } else {
            styleStore = ((WallpaperSelectionActivity) activity).styleStore;
            int count;
            // If the asset folder can't be listed, the grid gets zero items instead of failing the
            // constructor.
            try {
                count = activity.getAssets().list("black_art").length;
            } catch (IOException e) {
                count = 0;
            }
            itemCount = count;
        }
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (mode == 0) {
            TextView text = new TextView(activity);
            text.setGravity(Gravity.CENTER);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            // setPadding takes raw pixels, so this spacing does not scale with screen density.
            text.setPadding(16, 32, 16, 32);
            view = text;
        } else {
            ImageView image = new ImageView(activity);
            image.setAdjustViewBounds(true);
            image.setPadding(8, 8, 8, 8);
            view = image;
        }
        // The subclass is empty because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Image positions are zero-based but asset names start at 1: position 0 binds
        // black_art/bg1.jpg, loaded with 270 and 480. This only works if the folder holds exactly
        // bg1.jpg to bgN.jpg.
        if (mode == 0) {
            TextView text = (TextView) holder.itemView;
            text.setText(preferences.sharedPreferences.getString("name_pref", "YOUR NAME"));
            text.setTypeface(styleStore.loadFont(position));
        } else {
            ((ImageView) holder.itemView).setImageBitmap(
                    styleStore.loadAssetBitmap(270, 480, "black_art/bg" + (position + 1) + ".jpg"));
        }
        // The stored value is the zero-based position, so in mode 1 it is one less than the bg
        // file number.
        holder.itemView.setOnClickListener(v -> {
            if (mode == 0) {
                preferences.sharedPreferences.edit().putInt("text_style_pref", position).apply();
            } else {
                preferences.sharedPreferences.edit().putInt("wallpaper_background_pref", position).apply();
                preferences.setBackgroundType(2);
            }
            // apply writes in the background, so finishing the activity does not wait for the
            // write.
            activity.finish();
        });
    }
}
