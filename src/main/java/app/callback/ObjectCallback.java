/*
 * Single-method interface that hands one Object of any type to an implementer.
 */
package app.callback;

public interface ObjectCallback {
    void onItem(Object item);
}
