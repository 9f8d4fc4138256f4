/*
 * Click handler that starts a Facebook login for the LoginPresenter's screen when the network is
 * available, and otherwise shows a no-internet snackbar on the sign-up layout.
 */
package app.core.presenter;

import android.app.Activity;
import android.view.View;

import app.core.util.AppUtil;

import com.facebook.login.LoginManager;
import com.valletia.gov.tdcptourism.R;

import java.util.Arrays;

public class FacebookLoginClickListener implements View.OnClickListener {
    public final LoginPresenter presenter;

    public FacebookLoginClickListener(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        if (AppUtil.isNetworkAvailable(presenter.context)) {
            // Logging out first drops any current Facebook session before a fresh login with the
            // email and public_profile read permissions. presenter.context must be an Activity for
            // the cast.
            LoginManager.getInstance().logOut();
            LoginManager.getInstance().logInWithReadPermissions((Activity)
                    presenter.context, Arrays.asList("email", "public_profile"));
        } else
            AppUtil.showSnackbar(presenter.binding.signupLayout,
                    presenter.context.getResources().getString(R.string.error_msg_no_internet));
    }
}
