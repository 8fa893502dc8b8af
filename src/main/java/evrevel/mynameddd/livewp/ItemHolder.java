package evrevel.mynameddd.livewp;

/** The invoker of a menu item view; its owner keeps the popup helper of the item's menu. */
public class ItemHolder implements MenuInvoker {
    public final Owner owner;

    public ItemHolder(Owner owner) {
        this.owner = owner;
    }

    /** Holds the popup helper of the menu, null while there is none. */
    public static class Owner {
        public MenuPopupHelper popupHelper;
    }
}
