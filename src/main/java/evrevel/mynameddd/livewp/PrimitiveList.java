package evrevel.mynameddd.livewp;

/**
 * Tags a list of primitive values (boxed on access); ListFieldSchema freezes these in place.
 */
public interface PrimitiveList {}
