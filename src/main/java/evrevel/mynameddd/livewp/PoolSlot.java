package evrevel.mynameddd.livewp;

/**
 * One slot of the pooled form's slot table.
 */
public final class PoolSlot {}
