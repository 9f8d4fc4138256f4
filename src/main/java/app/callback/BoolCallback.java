/*
 * Single-method interface for delivering one boolean value to an implementer.
 */
package app.callback;

public interface BoolCallback {
    void onToggle(boolean status);
}
