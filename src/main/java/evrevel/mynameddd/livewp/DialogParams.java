package evrevel.mynameddd.livewp;

import android.content.DialogInterface;

/** What a DialogBuilder's dialog shows: a title and a list of items. */
public class DialogParams {
    public CharSequence title;
    public CharSequence[] items;
    public DialogInterface.OnClickListener itemClickListener;
}
