package evrevel.mynameddd.livewp;

import android.app.AlertDialog;
import android.content.Context;

/** Builds a list dialog from its params (a DialogParams). */
public class DialogBuilder {
    public final Context context;
    public final Object params = new DialogParams();

    public DialogBuilder(Context context) {
        this.context = context;
    }

    public AlertDialog create() {
        DialogParams p = (DialogParams) params;
        return new AlertDialog.Builder(context)
                .setTitle(p.title)
                .setItems(p.items, p.itemClickListener)
                .create();
    }
}
