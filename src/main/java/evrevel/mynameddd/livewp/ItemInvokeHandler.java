package evrevel.mynameddd.livewp;

import android.view.MenuItem;

/** Decides whether a menu item may be invoked. */
public interface ItemInvokeHandler {
    boolean canInvoke(MenuItem item);
}
