// Stand-in for appcompat's ActionBarContextView: the code clears its running animation and sets its
// visibility through members the published artifact does not expose.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewPropertyAnimator;

/** The bar shown in place of the action bar during an action mode. */
public class ActionBarContextView extends View {

    /** The running show/hide animation. */
    public ViewPropertyAnimator visibilityAnim;

    public ActionBarContextView(Context context) {
        super(context);
    }

    /** Shows the bar. */
    public static void show(ActionBarContextView view) {
        view.setVisibility(VISIBLE);
    }

    /** Sets the bar's visibility. */
    public static void applyVisibility(ActionBarContextView view, int visibility) {
        view.setVisibility(visibility);
    }
}
