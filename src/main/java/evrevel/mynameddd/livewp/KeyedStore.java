package evrevel.mynameddd.livewp;

import java.util.HashMap;

/**
 * A store of values by key.
 */
public final class KeyedStore extends HashMap<Object, Object> {}
