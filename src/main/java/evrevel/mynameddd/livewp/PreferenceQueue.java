package evrevel.mynameddd.livewp;

import android.content.SharedPreferences;

import java.util.ArrayDeque;

/** A queue of strings that TaskRunner type 18 stores under key, each followed by separator. */
public final class PreferenceQueue {

  public final ArrayDeque<String> items = new ArrayDeque<>();
  public final SharedPreferences preferences;
  public final String key;
  public final String separator;

  public PreferenceQueue(SharedPreferences preferences, String key, String separator) {
    this.preferences = preferences;
    this.key = key;
    this.separator = separator;
  }
}
