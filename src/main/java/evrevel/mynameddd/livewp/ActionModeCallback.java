package evrevel.mynameddd.livewp;

/** Hears an action mode's bar start and finish showing; suppressFinish() drops the next finish. */
public interface ActionModeCallback {
    void onModeStarted();

    void onModeFinished();

    void suppressFinish();
}
