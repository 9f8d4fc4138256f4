package app.core.presenter;

import android.content.Context;

import androidx.databinding.ObservableInt;

public class SimplePresenter implements Presenter {

    /**
     * Keeps no state; the context and the counter are both dropped.
     */
    public SimplePresenter(Context context) {
        new ObservableInt(0);
    }
}
