// Stand-in for a task completion listener of Firebase's task library: the code names Firebase Remote Config's classes inside its own package.
package evrevel.mynameddd.livewp;

import java.util.concurrent.Executor;

/** Runs its listener on its executor when the task completes, unless cancelled by then. */
public class CompletionListener {
    private final Executor executor;
    private TaskImpl.OnComplete listener;

    public CompletionListener(Executor executor, TaskImpl.OnComplete listener) {
        this.executor = executor;
        this.listener = listener;
    }

    void onComplete(TaskImpl task) {
        executor.execute(() -> {
            TaskImpl.OnComplete current;
            synchronized (this) {
                current = listener;
            }
            if (current != null) current.onComplete(task);
        });
    }

    /** Drops the listener. */
    public synchronized void cancel() {
        listener = null;
    }
}
