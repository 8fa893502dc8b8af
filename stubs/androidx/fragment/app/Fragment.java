// Stand-in for androidx.fragment's Fragment: the code adds fragments through members the published
// artifact does not expose (BackStackRecord's package-private ones).
package androidx.fragment.app;

public class Fragment {
    /** The tag it was added under. */
    String tag;

    public Fragment() {
    }

    /** Whether the fragment is being removed; nothing here removes a fragment. */
    public boolean isRemoving() {
        return false;
    }

    /** Called when the host activity starts. */
    public void onStart() {
    }

    /** Called when the host activity stops. */
    public void onStop() {
    }
}
