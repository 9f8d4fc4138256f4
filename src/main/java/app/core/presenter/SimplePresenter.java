package app.core.presenter;

import android.content.Context;

public class SimplePresenter implements Presenter {

    /**
     * Keeps no state; the context is not kept.
     */
    public SimplePresenter(Context context) {
    }
}
