package evrevel.mynameddd.livewp;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

/** A queue of strings that TaskRunner type 18 stores under key, each followed by separator. */
public final class PreferenceQueue {

  /** An ArrayDeque of String. */
  public final Object items = new ArrayDeque<String>();
  /** A SharedPreferences. */
  public final Object preferences;
  public final Object key;
  public final Object separator;

  public PreferenceQueue(SharedPreferences preferences, String key, String separator) {
    this.preferences = preferences;
    this.key = key;
    this.separator = separator;
  }
}
