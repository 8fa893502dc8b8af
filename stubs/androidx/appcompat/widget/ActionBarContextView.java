// Stand-in for appcompat's ActionBarContextView: the code calls its members under the names H, a
// and b, which the published artifact does not hold.
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewPropertyAnimator;

/** The bar shown in place of the action bar during an action mode. */
public class ActionBarContextView extends View {

    /** The running show/hide animation. */
    public ViewPropertyAnimator H;

    public ActionBarContextView(Context context) {
        super(context);
    }

    /** Shows the bar. */
    public static void a(ActionBarContextView view) {
        view.setVisibility(VISIBLE);
    }

    /** Sets the bar's visibility. */
    public static void b(ActionBarContextView view, int visibility) {
        view.setVisibility(visibility);
    }
}
