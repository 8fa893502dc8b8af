package evrevel.mynameddd.livewp;

/** An action kept to be carried out later. */
public abstract class PendingAction {
    public abstract void perform();
}
