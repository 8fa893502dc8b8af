package evrevel.mynameddd.livewp;

/**
 * One of the parts the factory form's Suppliers give.
 */
public final class ConfigStore {}
