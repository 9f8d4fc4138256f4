package app.event;

/**
 * Holds one listener list per EventType, indexed by ordinal.
 */
public class EventBus {

    public static EventBus instance = null;

    public ListenerList[] listenerLists = null;

    /**
     * Removes every listener for the given type; the list itself stays in place.
     */
    public void clearListeners(EventType eventType) {
        listenerLists[eventType.ordinal()].listeners.clear();
    }

    public EventBus() {
        int length = EventType.values().length;
        listenerLists = new ListenerList[length];
        for (int index = 0; index < listenerLists.length; index++){
            listenerLists[index] = new ListenerList();
        }
    }

    /**
     * Instance is created lazily on first use, with no synchronization.
     */
    public static EventBus getInstance() {
        if (instance == null) { instance = new EventBus(); }
        return instance;
    }
}
