/*
 * Declares an empty interface, with no methods to implement.
 */
package evrevel.mynameddd.livewp;

public interface Marker {}
