// Stand-in for androidx.fragment's BackStackRecord: the code calls its package-private members
// (doAddOp, commitInternal), which the published artifact does not expose.
package androidx.fragment.app;

import java.util.ArrayList;

/** A transaction of adds, run by its manager's update(). */
public class BackStackRecord {
    final FragmentManager manager;
    final ArrayList<Fragment> added = new ArrayList<>();

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    /** Records an add of the fragment under the tag; add (opcmd 1) is the only op, and there is no container view. */
    public void doAddOp(int containerViewId, Fragment fragment, String tag, int opcmd) {
        fragment.tag = tag;
        added.add(fragment);
    }

    /** Queues the transaction on its manager. No state is saved here, so allowStateLoss changes nothing; -1: no back stack entry. */
    public int commitInternal(boolean allowStateLoss) {
        manager.pending.add(this);
        return -1;
    }
}
