package evrevel.mynameddd.livewp;

import android.content.Intent;

/** An intent being handled; completion ends the request. */
public final class IntentRequest {

  public final Intent intent;
  public final TaskImpl completion;

  public IntentRequest(Intent intent, TaskImpl completion) {
    this.intent = intent;
    this.completion = completion;
  }
}
