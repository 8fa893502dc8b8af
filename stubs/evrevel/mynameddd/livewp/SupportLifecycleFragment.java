// Stand-in for the lifecycle fragment of Firebase's task library: the code names Firebase Remote Config's classes inside its own package.
package evrevel.mynameddd.livewp;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.WeakHashMap;

/** A headless fragment that hands its activity's stop on to the callbacks registered with it. */
public class SupportLifecycleFragment extends Fragment {
    /** The fragment of each activity. */
    public static final WeakHashMap<Activity, WeakReference<SupportLifecycleFragment>> INSTANCES = new WeakHashMap<>();

    /** Told when the activity stops. */
    public interface Callback {
        void onStop();
    }

    private final HashMap<String, Callback> callbacks = new HashMap<>();

    public synchronized <T> T getCallbackOrNull(Class<T> type, String tag) {
        return type.cast(callbacks.get(tag));
    }

    public synchronized void addCallback(String tag, Callback callback) {
        callbacks.put(tag, callback);
    }

    @Override
    public void onStop() {
        super.onStop();
        List<Callback> current;
        synchronized (this) {
            current = new ArrayList<>(callbacks.values());
        }
        for (Callback callback : current) {
            callback.onStop();
        }
    }
}
