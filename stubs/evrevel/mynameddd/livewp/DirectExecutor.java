// Stand-in for Firebase's direct executor: the code names Firebase Remote Config's classes inside its own package.
package evrevel.mynameddd.livewp;

import java.util.concurrent.Executor;

/** Runs each command at once on the calling thread. */
public enum DirectExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
