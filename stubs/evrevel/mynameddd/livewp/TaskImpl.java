// Stand-in for the Task of Firebase's task library: the code names Firebase Remote Config's classes inside its own package.
package evrevel.mynameddd.livewp;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

/** A result (or failure) that comes later; queued listeners hear of it once it is complete. */
public class TaskImpl {
    /** Continues a complete task with another task. */
    public interface Continuation {
        TaskImpl then(TaskImpl task) throws Exception;
    }

    /** Continues the result of a successful task with another task. */
    public interface SuccessContinuation {
        TaskImpl then(Object result) throws Exception;
    }

    public interface OnComplete {
        void onComplete(TaskImpl task);
    }

    public final Queue<CompletionListener> listenerQueue = new ConcurrentLinkedQueue<>();
    private volatile boolean complete;
    Object result;
    Exception exception;

    public void setResult(Object result) {
        this.result = result;
        complete = true;
        flushIfComplete();
    }

    void setException(Exception exception) {
        this.exception = exception;
        complete = true;
        flushIfComplete();
    }

    /** Once complete, hands the task to each queued listener, each once. */
    public void flushIfComplete() {
        if (!complete) return;
        CompletionListener listener;
        while ((listener = listenerQueue.poll()) != null) {
            listener.onComplete(this);
        }
    }

    private void addListener(Executor executor, OnComplete listener) {
        listenerQueue.add(new CompletionListener(executor, listener));
        flushIfComplete();
    }

    private void completeFrom(TaskImpl task) {
        if (task.exception != null) setException(task.exception);
        else setResult(task.result);
    }

    /** A task completing as the continuation's task, which the continuation gives on the executor. */
    public TaskImpl continueWithTask(Executor executor, Continuation continuation) {
        TaskImpl next = new TaskImpl();
        addListener(executor, task -> {
            try {
                continuation.then(task).addListener(DirectExecutor.INSTANCE, next::completeFrom);
            } catch (Exception e) {
                next.setException(e);
            }
        });
        return next;
    }

    /** As continueWithTask, but a failure passes on without running the continuation. */
    public TaskImpl onSuccessTask(Executor executor, SuccessContinuation continuation) {
        return continueWithTask(executor, task -> task.exception != null ? task : continuation.then(task.result));
    }
}
