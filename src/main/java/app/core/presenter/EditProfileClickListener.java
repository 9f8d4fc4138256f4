/*
 * Passes a tap on to the ProfilePresenter's listener as onEditClick, and drops the tap when
 * setListener has not been called yet.
 */
package app.core.presenter;

import android.view.View;

public class EditProfileClickListener implements View.OnClickListener {
    public final ProfilePresenter presenter;

    public EditProfileClickListener(ProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        if (presenter.listener == null) return;
        presenter.listener.onEditClick();
    }


}
