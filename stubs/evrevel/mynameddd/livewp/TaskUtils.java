// Stand-in for Firebase's Tasks helpers: the code names Firebase Remote Config's classes inside its own package.
package evrevel.mynameddd.livewp;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public final class TaskUtils {
    private TaskUtils() {
    }

    /** Runs the callable on the executor; the task answers its result or fails with its exception. */
    public static TaskImpl call(Callable<?> callable, Executor executor) {
        TaskImpl task = new TaskImpl();
        executor.execute(() -> {
            try {
                task.setResult(callable.call());
            } catch (Exception e) {
                task.setException(e);
            }
        });
        return task;
    }

    /** A complete task answering the result. */
    public static TaskImpl forResult(Object result) {
        TaskImpl task = new TaskImpl();
        task.setResult(result);
        return task;
    }
}
