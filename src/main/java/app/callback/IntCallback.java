/*
 * Single-method interface for delivering one int result to an implementer.
 */
package app.callback;

public interface IntCallback {
    void onResult(int val);
}
