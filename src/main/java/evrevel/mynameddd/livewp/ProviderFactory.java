package evrevel.mynameddd.livewp;

public final class ProviderFactory {

    /** A new instance for a provider to hand out. */
    public static Object create() {
        return new Object();
    }
}
