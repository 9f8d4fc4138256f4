/*
 * Single-method interface through which an implementer receives one int index.
 */
package app.callback;

public interface IntListener {
    void onIndexSelected(int index);
}
