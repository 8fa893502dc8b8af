package evrevel.mynameddd.livewp;

/** Something a view can invoke. */
public interface Action {
    boolean isEnabled();
}
