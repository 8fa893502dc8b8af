package evrevel.mynameddd.livewp;

/**
 * Stateless, so the shared INSTANCE serves every caller.
 */
public final class StubDisposer implements Disposer {
    public static final StubDisposer INSTANCE = new StubDisposer();

    /**
     * Calls release() on the object that is passed in
     */
    @Override
    public final void dispose(Object resource) {
        ((Resource) resource).release();
    }
}
