package evrevel.mynameddd.livewp;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Done button of the name dialog: stores the name as "name_pref" and closes the dialog. An empty
 * name is refused and the dialog stays open.
 */
public class NameSubmitListener implements View.OnClickListener {
    public final SettingsActivity activity;
    public final EditText nameField;
    public final Dialog dialog;

    public NameSubmitListener(SettingsActivity activity, EditText nameField, Dialog dialog) {
        this.activity = activity;
        this.nameField = nameField;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String name = nameField.getText().toString();
        if (name.isEmpty()) {
            Toast.makeText(activity, "Please enter a name", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.preferences.sharedPreferences.edit().putString("name_pref", name).apply();
        dialog.dismiss();
    }
}
