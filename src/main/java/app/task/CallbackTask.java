/*
 * Drives a TaskCallbacks object through the AsyncTask lifecycle: onStart on the UI thread before
 * the work, runInBackground on a worker thread, then onFinish on the UI thread. A null callbacks
 * field turns every step into a no-op.
 */
package app.task;

import android.os.AsyncTask;

import app.callback.TaskCallbacks;

public class CallbackTask extends AsyncTask<Void, Void, Void> {
    public TaskCallbacks callbacks;

    @Override
    public Void doInBackground(Void... voids) {
        if (callbacks != null)
            callbacks.runInBackground();

        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
        if (callbacks != null)
            callbacks.onFinish();
    }

    public CallbackTask(TaskCallbacks taskCallbacks) {
        callbacks = taskCallbacks;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        if (callbacks != null)
            callbacks.onStart();
    }
}
