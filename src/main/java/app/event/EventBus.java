/*
 * Keeps one listener list per event type, indexed by the type's ordinal, and lets callers
 * register, unregister, clear and notify listeners. getInstance creates the shared bus on first
 * use. The constructor builds one empty list for every enum constant, so any lookup by ordinal
 * finds a list.
 */
package app.event;

import java.util.ArrayList;

public class EventBus {

    public static EventBus instance = null;

    public ListenerList[] listenerLists = null;

    public void clearListeners(EventType eventType) {
        listenerLists[eventType.ordinal()].listeners.clear();
    }

    public void addListener(EventType eventType, UpdateListener listener) {
        listenerLists[eventType.ordinal()].listeners.add(listener);
    }

    public void removeListener(EventType eventType, UpdateListener listener) {
        listenerLists[eventType.ordinal()].listeners.remove(listener);
    }

    /**
     * Tells every listener of the type, on the calling thread.
     */
    public void fireEvent(EventType eventType, UpdateAction action) {
        // Iterating over a copy lets a listener add or remove listeners inside onUpdate without a
        // ConcurrentModificationException; params is always passed as null from here.
        for (UpdateListener listener : new ArrayList<>(listenerLists[eventType.ordinal()].listeners)) {
            listener.onUpdate(eventType, action, null);
        }
    }

    public EventBus() {
        int length = EventType.values().length;
        listenerLists = new ListenerList[length];
        for (int index = 0; index < listenerLists.length; index++){
            listenerLists[index] = new ListenerList();
        }
    }

    public static EventBus getInstance() {
        if (instance == null) { instance = new EventBus(); }
        return instance;
    }
}
