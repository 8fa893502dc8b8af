package evrevel.mynameddd.livewp;

import android.view.View;

/** Holds a view and the action behind it. */
public abstract class ViewHolder {
    public final View itemView;

    public ViewHolder(View itemView) {
        this.itemView = itemView;
    }

    /** The view's action, or null when there is none. */
    public abstract Action getAction();

    /** Whether invoking the view's item reaches an enabled action. */
    public abstract boolean invokeItem();
}
