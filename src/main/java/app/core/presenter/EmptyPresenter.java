package app.core.presenter;

import android.content.Context;

/**
 * Presenter with no state or behaviour; setListener ignores its argument.
 */
public class EmptyPresenter implements Presenter {

    public EmptyPresenter(Context context) {
        new androidx.databinding.ObservableInt(0);
    }

    public void setListener(EmptyListener listener) {
    }

    public interface EmptyListener {

    }
}
