package app.core.watcher;

import app.callback.Sentinel;

/**
 * The drawer listener whose activity's checked menu item is re-checked when the view-profile
 * dialog closes.
 */
public class MenuItemOwner implements Sentinel {
    /**
     * Kept only so the dialog can reach the listener; this class adds no methods of its own.
     */
    public final NavigationItemListener owner;

    public MenuItemOwner(NavigationItemListener owner) {
        this.owner = owner;
    }
}
