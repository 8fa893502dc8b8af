package evrevel.mynameddd.livewp;

import java.util.ArrayList;

/**
 * A store of values by index.
 */
public final class IndexStore extends ArrayList<Object> {}
