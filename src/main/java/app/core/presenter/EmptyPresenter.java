/*
 * Another no-op Presenter; neither the constructor nor setListener keeps its argument.
 */
package app.core.presenter;

import android.content.Context;

public class EmptyPresenter implements Presenter {

    public EmptyPresenter(Context context) {
    }

    public void setListener(EmptyListener listener) {
    }

    public interface EmptyListener {

    }
}
