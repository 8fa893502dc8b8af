package evrevel.mynameddd.livewp;

/** A menu that can be on screen. */
public interface ShowableMenu {
  boolean isShowing();
}
