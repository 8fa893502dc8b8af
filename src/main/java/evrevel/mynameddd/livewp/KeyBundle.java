/*
 * Pairs a string key with a Bundle of extras; both references are fixed at construction.
 */
package evrevel.mynameddd.livewp;

import android.os.Bundle;

public final class KeyBundle {

  public final String key;
  public final Bundle extras;

  public KeyBundle(String key, Bundle extras) {
    this.key = key;
    this.extras = extras;
  }
}
