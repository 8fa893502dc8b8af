package evrevel.mynameddd.livewp;

/** An action that a menu's popup carries out. */
public interface MenuAction extends Action {}
