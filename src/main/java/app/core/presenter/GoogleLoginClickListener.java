/*
 * Click handler that asks LandingActivity to start Google sign-in when the network is available,
 * otherwise shows a no-internet snackbar.
 */
package app.core.presenter;

import android.view.View;

import app.core.util.AppUtil;

import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.activity.LandingActivity;

public class GoogleLoginClickListener implements View.OnClickListener {
    public final LoginPresenter presenter;

    public GoogleLoginClickListener(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        // When online, presenter.context is cast to LandingActivity, so the presenter must be
        // built with that activity or the cast throws.
        if (AppUtil.isNetworkAvailable(presenter.context)) {
            ((LandingActivity) presenter.context).startGoogleSignIn();
        } else
            AppUtil.showSnackbar(presenter.binding.signupLayout, presenter.context.getResources().getString(R.string.error_msg_no_internet));
    }
}
