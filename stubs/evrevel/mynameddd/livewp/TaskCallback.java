// Stand-in for Firebase Remote Config's task callbacks: the code names Firebase Remote Config's classes inside its own package.
package evrevel.mynameddd.livewp;

import android.util.Log;

/**
 * The type says where it is used: 0 after the fetch and 1 after the defaults are put (both answer that
 * the step is done), 7 the completion listener of fetch-and-activate (logs the outcome).
 */
public class TaskCallback implements TaskImpl.SuccessContinuation, TaskImpl.OnComplete {
    public TaskCallback(int type) {
    }

    @Override
    public TaskImpl then(Object result) {
        return TaskUtils.forResult(null);
    }

    @Override
    public void onComplete(TaskImpl task) {
        if (task.exception == null) {
            Log.d("FirebaseRemoteConfig", "Config params updated: " + task.result);
        } else {
            Log.w("FirebaseRemoteConfig", "Fetch failed.", task.exception);
        }
    }
}
