/*
 * Exercises MenuPopupHelper, MenuItemViewHolder and ActionModeCallbackImpl. helper builds a fresh
 * activity with a single 100 by 40 anchor view, idles the looper so the anchor is laid out, and
 * wraps it in a helper with an empty MenuModel. The helper keeps a single popup while it is
 * showing. Dismissing the popup window clears that popup and calls the dismiss listener, and the
 * next createPopup then builds a new popup.
 */
package evrevel.mynameddd.livewp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.view.*;
import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.ActionBarContextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.fakes.RoboMenuItem;

/** The menu popup helper, the menu item view's holder and the action mode bar callback. */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    private Activity activity;

    /**
     * The anchor must be attached and laid out before the helper measures against it, and idling
     * the looper runs that pending layout.
     */
    private MenuPopupHelper helper() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        var anchor = new View(activity);
        activity.setContentView(anchor, new ViewGroup.LayoutParams(100, 40));
        shadowOf(Looper.getMainLooper()).idle();
        return new MenuPopupHelper(activity, new MenuModel(), anchor, false);
    }

    @Test
    public void showBuildsOnePopupUntilDismissed() {
        var helper = helper();
        int[] dismissed = {0};
        helper.dismissListener = () -> dismissed[0]++;
        assertFalse(helper.isShowing());
        helper.showAt(0, 0, false, false);
        var popup = helper.popup;
        assertTrue(helper.isShowing());
        // While the popup is showing, createPopup returns the existing popup instead of building
        // another.
        assertSame(popup, helper.createPopup());
        popup.window.dismiss();
        assertNull(helper.popup);
        assertEquals(1, dismissed[0]);
        assertNotSame(popup, helper.createPopup());
    }

    @Test
    public void cascadingFromMinSmallestWidth() {
        assertTrue(helper().createPopup() instanceof SimpleMenuPopup);
        // The qualifier change applies only to activities built afterwards, so helper() is called
        // again. A 720dp wide screen gets the cascading popup, and the default screen gets the
        // simple one.
        RuntimeEnvironment.setQualifiers("w720dp-h1280dp");
        assertTrue(helper().createPopup() instanceof CascadingPopup);
    }

    @Test
    public void rightGravityOffsetAndEpicenter() {
        var helper = helper();
        helper.showAt(300, 50, true, false);
        assertEquals(300, helper.popup.horizontalOffset);
        helper.gravity = Gravity.RIGHT;
        helper.showAt(300, 50, true, false);
        // With right gravity the x offset is measured from the anchor's right edge, so 300 minus
        // the anchor width of 100 gives 200.
        assertEquals(200, helper.popup.horizontalOffset);
        assertEquals(50, helper.popup.verticalOffset);
        // The epicenter is a 48 by 48 square centred on the adjusted point (200, 50): 200 ± 24
        // gives 176 to 224, and 50 ± 24 gives 26 to 74.
        assertEquals(new Rect(176, 26, 224, 74), helper.popup.epicenterBounds);
    }

    @Test
    public void menuItemHolder() {
        var helper = helper();
        var view = new ActionMenuItemView(activity);
        var holder = new MenuItemViewHolder(view);
        // With no invoker set on the view, the holder has no action to return.
        assertNull(holder.getAction());
        var owner = new ItemHolder.Owner();
        view.invoker = new ItemHolder(owner);
        assertNull(holder.getAction());
        owner.popupHelper = helper;
        // Once the invoker's owner has a popup helper, the holder's action is that helper's popup.
        assertSame(helper.createPopup(), holder.getAction());
        // invokeItem needs an invoke handler, a menu item and a showing popup. It returns false
        // until all three are in place, and each step below adds one of them.
        assertFalse(holder.invokeItem());
        view.invokeHandler = item -> item != null;
        assertFalse(holder.invokeItem());
        view.item = new RoboMenuItem();
        assertFalse(holder.invokeItem());
        helper.showAt(0, 0, false, false);
        assertTrue(holder.invokeItem());
    }

    @Test
    public void actionModeBar() {
        var bar = new ActionBarContextView(RuntimeEnvironment.getApplication());
        bar.setVisibility(View.GONE);
        var callback = new ActionModeCallbackImpl(bar);
        callback.finalVisibility = View.INVISIBLE;
        // Starting the mode makes the hidden bar visible.
        callback.onModeStarted();
        assertEquals(View.VISIBLE, bar.getVisibility());
        bar.visibilityAnim = bar.animate();
        // suppressFinish turns the next finish into a no-op, so the bar stays visible.
        callback.suppressFinish();
        callback.onModeFinished();
        assertEquals(View.VISIBLE, bar.getVisibility());
        callback.onModeStarted();
        // A normal finish clears the bar's animation and applies finalVisibility.
        callback.onModeFinished();
        assertNull(bar.visibilityAnim);
        assertEquals(View.INVISIBLE, bar.getVisibility());
    }
}
