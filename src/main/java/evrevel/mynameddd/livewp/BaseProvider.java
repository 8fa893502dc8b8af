package evrevel.mynameddd.livewp;

/** Keeps the instance it provides. */
public abstract class BaseProvider {
    public final Object instance;

    protected BaseProvider(Object instance) {
        this.instance = instance;
    }
}
