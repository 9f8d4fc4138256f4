/*
 * Single method taking nothing and returning nothing, for passing a block of work.
 */
package app.callback;

public interface SimpleCallback {
    void run();
}
