/*
 * Wraps an action menu item view in a view holder and reaches the item's popup through the view's
 * invoker. getAction follows the path from invoker to owner to popup helper and builds a popup
 * from it. invokeItem reports true only when the view's handler accepts the item and that popup
 * exists and is enabled.
 */
package evrevel.mynameddd.livewp;

import androidx.appcompat.view.menu.ActionMenuItemView;

public final class MenuItemViewHolder extends ViewHolder {
    public final ActionMenuItemView menuItemView;


    public MenuItemViewHolder(ActionMenuItemView itemView) {
        super(itemView);
        menuItemView = itemView;
    }

    @Override
    public final Action getAction() {
        // Returns null when either the invoker or its popup helper is missing. The invoker must be
        // an ItemHolder.
        MenuInvoker invoker = menuItemView.invoker;
        MenuAction action = null;
        if (invoker != null) {
            MenuPopupHelper popupHelper = ((ItemHolder) invoker).owner.popupHelper;
            if (popupHelper != null) {
                action = popupHelper.createPopup();
            }
        }
        return action;
    }

    @Override
    public final boolean invokeItem() {
        ActionMenuItemView view = menuItemView;
        ItemInvokeHandler handler = view.invokeHandler;
        // The handler is asked first, so an item it refuses never causes getAction to build a
        // popup. When it does pass, a new popup is requested on each call.
        if (handler != null && handler.canInvoke(view.item)) {
            Action action = getAction();
            return action != null && action.isEnabled();
        }
        return false;
    }
}
