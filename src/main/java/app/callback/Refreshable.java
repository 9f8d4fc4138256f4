/*
 * Declares one no-argument method, refreshBookmarks, for implementers to supply.
 */
package app.callback;

public interface Refreshable {
    void refreshBookmarks();
}
