package app.core.presenter;

import android.content.Context;

import androidx.databinding.ObservableInt;

public class CallbackPresenter implements app.core.presenter.Presenter {

    /**
     * The context is not kept and the counter is discarded, so this presenter holds no state.
     */
    public CallbackPresenter(Context context) {
        new ObservableInt(0);
    }
    public void setListener(Listener listener) {
    }

    public interface Listener {
    }
}
