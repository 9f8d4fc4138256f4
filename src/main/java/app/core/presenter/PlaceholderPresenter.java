/*
 * A presenter with no behaviour: the constructor ignores its context and setCallback ignores its
 * callback.
 */
package app.core.presenter;

import android.content.Context;

public class PlaceholderPresenter implements Presenter {

    public PlaceholderPresenter(Context context) {
    }

    public void setCallback(PlaceholderCallback callback) {
    }

    public interface PlaceholderCallback {

    }
}
