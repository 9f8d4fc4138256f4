/*
 * Click handler that forwards each tap to the binding's twitterButton through performClick, so
 * that button's own click handling runs.
 */
package app.core.presenter;

import android.view.View;

public class TwitterLoginClickListener implements View.OnClickListener {
    public final LoginPresenter presenter;

    public TwitterLoginClickListener(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        presenter.binding.twitterButton.performClick();
    }
}
