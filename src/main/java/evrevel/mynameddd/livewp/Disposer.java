package evrevel.mynameddd.livewp;

/** Frees what it is given. */
public interface Disposer {
    void dispose(Object resource);
}
