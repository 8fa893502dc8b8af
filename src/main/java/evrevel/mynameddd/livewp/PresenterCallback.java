package evrevel.mynameddd.livewp;

/** The callback of whoever presents a menu popup. */
public interface PresenterCallback {}
