package app.event;

/**
 * Implemented by components that can reload their content on request.
 */
public interface Refreshable {

    /**
     * Called to refresh the content
     */
    void refresh();
}
