// Stand-in for the on-stop callback of Firebase's task library: the code names Firebase Remote Config's classes inside its own package.
package evrevel.mynameddd.livewp;

import java.util.ArrayList;
import java.util.List;

/** Drops its completion listeners when the activity stops. */
public class TaskOnStopCallback implements SupportLifecycleFragment.Callback {
    private final List<CompletionListener> listeners = new ArrayList<>();

    public TaskOnStopCallback(SupportLifecycleFragment fragment) {
        fragment.addCallback("TaskOnStopCallback", this);
    }

    public synchronized void addListener(CompletionListener listener) {
        listeners.add(listener);
    }

    @Override
    public synchronized void onStop() {
        for (CompletionListener listener : listeners) {
            listener.cancel();
        }
        listeners.clear();
    }
}
