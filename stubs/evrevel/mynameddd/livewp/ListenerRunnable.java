// Stand-in for a Firebase Remote Config listener call: the code names Firebase Remote Config's classes inside its own package.
package evrevel.mynameddd.livewp;

/** Tells a listener the key's value in the container. */
public class ListenerRunnable implements Runnable {
    private final ConfigParameterListener listener;
    private final String key;
    private final ConfigContainer container;

    /** The type (2 for a read value) selects nothing else here. */
    public ListenerRunnable(ConfigParameterListener listener, String key, ConfigContainer container, int type) {
        this.listener = listener;
        this.key = key;
        this.container = container;
    }

    @Override
    public void run() {
        listener.onConfigValue(key, container.configs.optString(key, null));
    }
}
