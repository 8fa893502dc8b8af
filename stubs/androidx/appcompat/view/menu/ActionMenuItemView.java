// Stand-in for appcompat's ActionMenuItemView: the code reads its fields under the names O, M and J,
// which the published artifact does not hold.
package androidx.appcompat.view.menu;

import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import evrevel.mynameddd.livewp.ItemInvokeHandler;
import evrevel.mynameddd.livewp.MenuInvoker;

/** The view of one menu item in an action bar. */
public class ActionMenuItemView extends View {

    public MenuInvoker O;
    public ItemInvokeHandler M;
    /** The item this view shows. */
    public MenuItem J;

    public ActionMenuItemView(Context context) {
        super(context);
    }
}
