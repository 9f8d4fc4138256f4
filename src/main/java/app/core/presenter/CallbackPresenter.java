package app.core.presenter;

import android.content.Context;

public class CallbackPresenter implements Presenter {

    /**
     * The context is not kept, so this presenter holds no state.
     */
    public CallbackPresenter(Context context) {
    }
    public void setListener(Listener listener) {
    }

    public interface Listener {
    }
}
