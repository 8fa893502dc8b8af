package evrevel.mynameddd.livewp;

import android.content.Intent;

/**
 * Acts on a chosen item for the target its type names. Type 11: the target is a
 * BackgroundSelectionActivity, item 0 takes a camera picture and 1 picks from the gallery, through
 * ImagePickerActivity with request code 100.
 */
public class ActionHandler {
    public final int type;
    public final Object target;

    public ActionHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    public void handle(int item) {
        if (type == 11) {
            BackgroundSelectionActivity activity = (BackgroundSelectionActivity) target;
            Intent intent = new Intent(activity, ImagePickerActivity.class);
            intent.putExtra("image_picker_option", item);
            activity.startActivityForResult(intent, 100);
        }
    }
}
