/*
 * A no-op Presenter: the constructor ignores its context and setCallback stores nothing.
 */
package app.core.presenter;

import android.content.Context;

public class BlankPresenter implements Presenter {

    public BlankPresenter(Context context) {
    }

    public void setCallback(BlankCallback callback) {
    }

    public interface BlankCallback {

    }
}
