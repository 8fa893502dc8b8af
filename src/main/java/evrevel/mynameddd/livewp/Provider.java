package evrevel.mynameddd.livewp;

/**
 * Gives the object it provides.
 */
public interface Provider {

    Object get();
}
