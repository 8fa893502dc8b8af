package evrevel.mynameddd.livewp;

/** What invokes a menu item view's item. */
public interface MenuInvoker {}
