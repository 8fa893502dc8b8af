/*
 * Holds a host, and on navigate asks the host's fragment manager to update.
 */
package evrevel.mynameddd.livewp;

public final class FragmentNavigator {

  public final FragmentHost activity;

  public FragmentNavigator(FragmentHost activity) {
    this.activity = activity;
  }

  public final void navigate() {
    activity.fragmentManager.update();
  }
}
