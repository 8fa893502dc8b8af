// Stand-in for androidx.activity's ComponentActivity: only invalidateMenu() is called, and the app's
// screens extend it through BaseActivity2, whose fragments are this project's own stand-ins.
package androidx.activity;

import android.app.Activity;

public class ComponentActivity extends Activity {

    /** Asks the platform to rebuild the options menu. */
    public void invalidateMenu() {
        invalidateOptionsMenu();
    }
}
