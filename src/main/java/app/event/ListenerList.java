/*
 * Holds the mutable list of listeners for one event type.
 */
package app.event;

import java.util.ArrayList;

public class ListenerList {

    public ArrayList<UpdateListener> listeners = null;

    public ListenerList() {
        listeners = new ArrayList<>();
    }

}
