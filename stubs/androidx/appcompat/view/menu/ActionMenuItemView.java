// Stand-in for appcompat's ActionMenuItemView: the code reads its invoker, invoke handler and item
// through fields the published artifact does not expose.
package androidx.appcompat.view.menu;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import evrevel.mynameddd.livewp.ItemInvokeHandler;
import evrevel.mynameddd.livewp.MenuInvoker;

/** The view of one menu item in an action bar. */
public class ActionMenuItemView extends View {

    public MenuInvoker invoker;
    public ItemInvokeHandler invokeHandler;
    /** The item this view shows. */
    public MenuItem item;

    public ActionMenuItemView(Context context) {
        super(context);
    }
}
