package app.core.presenter;

import android.content.Context;

import androidx.databinding.ObservableInt;

/**
 * A presenter with no behaviour; the context is not kept.
 */
public class PlaceholderPresenter implements Presenter {

    public PlaceholderPresenter(Context context) {
        new ObservableInt(0);
    }

    public void setCallback(PlaceholderCallback callback) {
    }

    public interface PlaceholderCallback {

    }
}
