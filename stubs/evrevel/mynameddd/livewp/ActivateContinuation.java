// Stand-in for Firebase Remote Config's activate: the code names Firebase Remote Config's classes inside its own package.
package evrevel.mynameddd.livewp;

/** Activates the fetched config when it is newer than the active one; answers whether it did. */
public class ActivateContinuation implements TaskImpl.SuccessContinuation {
    private final RemoteConfigClient client;

    public ActivateContinuation(RemoteConfigClient client) {
        this.client = client;
    }

    @Override
    public TaskImpl then(Object fetchResult) {
        ConfigContainer fetched = client.fetchedCache.getContainer();
        ConfigContainer active = client.activatedCache.getContainer();
        if (fetched == null || (active != null && !fetched.fetchTime.after(active.fetchTime))) {
            return TaskUtils.forResult(false);
        }
        client.activatedCache.putContainer(fetched);
        return TaskUtils.forResult(true);
    }
}
