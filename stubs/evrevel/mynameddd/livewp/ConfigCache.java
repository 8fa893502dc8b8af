// Stand-in for Firebase Remote Config's config cache: the code names Firebase Remote Config's classes inside its own package.
package evrevel.mynameddd.livewp;

/** Holds one config container in memory. */
public class ConfigCache {
    private ConfigContainer container;

    /** The container held, or null. */
    public synchronized ConfigContainer getContainer() {
        return container;
    }

    /** Holds the container; the task answers it. */
    public TaskImpl putContainer(ConfigContainer container) {
        synchronized (this) {
            this.container = container;
        }
        return TaskUtils.forResult(container);
    }

    /** A task answering the container held, or null. */
    public TaskImpl get() {
        return TaskUtils.forResult(getContainer());
    }
}
