/*
 * Three no-argument hooks; CallbackTask invokes onStart, runInBackground, then onFinish in turn.
 */
package app.callback;

public interface TaskCallbacks {
    void onStart();

    void onFinish();

    void runInBackground();
}
