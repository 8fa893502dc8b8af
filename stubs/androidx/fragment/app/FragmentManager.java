// Stand-in for androidx.fragment's FragmentManager: the code drives it through members the published
// artifact does not hold under these names (update(), BackStackRecord's package-private ones).
package androidx.fragment.app;

import java.util.ArrayList;

/** An activity's fragments: committed adds wait until update() runs them; start and stop reach the added ones. */
public class FragmentManager {
    final ArrayList<BackStackRecord> pending = new ArrayList<>();
    final ArrayList<Fragment> added = new ArrayList<>();
    private boolean started;

    public FragmentManager() {
    }

    /** The added or still pending fragment with this tag, or null. */
    public Fragment findFragmentByTag(String tag) {
        for (Fragment fragment : added)
            if (tag.equals(fragment.tag)) return fragment;
        for (BackStackRecord record : pending)
            for (Fragment fragment : record.added)
                if (tag.equals(fragment.tag)) return fragment;
        return null;
    }

    /** Runs the pending transactions; a fragment added while started is started at once. */
    public void update() {
        for (BackStackRecord record : pending)
            for (Fragment fragment : record.added) {
                added.add(fragment);
                if (started) fragment.onStart();
            }
        pending.clear();
    }

    public void dispatchStart() {
        started = true;
        for (Fragment fragment : added) fragment.onStart();
    }

    public void dispatchStop() {
        started = false;
        for (Fragment fragment : added) fragment.onStop();
    }
}
