/*
 * Turns a context and the DialogParams filled in by the caller into an AlertDialog showing a title
 * and a clickable item list.
 */
package evrevel.mynameddd.livewp;

import android.app.AlertDialog;
import android.content.Context;

/** Builds a list dialog from its params. */
public class DialogBuilder {
    public final Context context;
    public final DialogParams params = new DialogParams();

    public DialogBuilder(Context context) {
        this.context = context;
    }

    /**
     * params is read when create() is called, so set the title, items and listener first; each
     * call builds a new dialog.
     */
    public AlertDialog create() {
        return new AlertDialog.Builder(context)
                .setTitle(params.title)
                .setItems(params.items, params.itemClickListener)
                .create();
    }
}
