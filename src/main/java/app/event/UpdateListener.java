package app.event;

import android.os.Bundle;

/**
 * Receives notice of a change, with its type, cause and extra values.
 */
public interface UpdateListener {

    /***
     * The method called when change occurs
     * @param event   Specific event which occurred
     * @param action  Specific action which caused this
     * @param params  Extra values describing the change
     */
    void onUpdate(EventType event, UpdateAction action, Bundle params);

}
