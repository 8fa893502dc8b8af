package evrevel.mynameddd.livewp;

/**
 * Supplies one of the parts the factory form assembles.
 */
public interface Supplier {

    Object get();
}
