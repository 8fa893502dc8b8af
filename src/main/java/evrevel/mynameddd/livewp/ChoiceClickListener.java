package evrevel.mynameddd.livewp;

import android.content.DialogInterface;

/** Hands the index of the chosen list item to its ActionHandler. */
public class ChoiceClickListener implements DialogInterface.OnClickListener {
    public final ActionHandler handler;

    public ChoiceClickListener(ActionHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        handler.handle(which);
    }
}
