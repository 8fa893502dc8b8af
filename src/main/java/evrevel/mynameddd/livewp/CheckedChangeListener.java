package evrevel.mynameddd.livewp;

/** The listener a CheckableRelativeLayout takes for changes of its checked state. */
public interface CheckedChangeListener {}
