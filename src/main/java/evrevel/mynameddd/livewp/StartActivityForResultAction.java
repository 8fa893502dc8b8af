/*
 * Starts an activity for a result when performed, always with request code 2, and does nothing
 * when the intent is null.
 */
package evrevel.mynameddd.livewp;

import android.app.Activity;
import android.content.Intent;

public final class StartActivityForResultAction extends PendingAction {

  public final Activity activity;
  public final Intent intent;
  public final int requestCode;

  public StartActivityForResultAction(Activity activity, Intent intent) {
    this.intent = intent;
    this.activity = activity;
    // The result comes back to the activity's onActivityResult with this code.
    this.requestCode = 2;
  }

  @Override
  public final void perform() {
    if (intent != null) {
      activity.startActivityForResult(intent, requestCode);
    }
  }
}
