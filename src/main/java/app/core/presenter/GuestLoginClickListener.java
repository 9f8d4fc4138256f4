/*
 * Click handler for guest sign-in. When the network is available, it builds the base request
 * parameters with action set to entry and adds an FCM token. It then hides the keyboard, shows the
 * presenter's spinner and enqueues the guestLogin call with request code 10007. LoginPresenter
 * routes that code to onGuestLoggedIn or onGuestError. When offline, it only shows a no-internet
 * snackbar.
 */
package app.core.presenter;

import android.app.Activity;
import android.view.View;

import app.core.network.ApiCallback;
import app.core.network.ApiClient;
import app.core.util.AppUtil;

import com.google.firebase.iid.FirebaseInstanceId;
import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.api.response.guestlogin.GuestLoginResponse;

import java.util.Map;

import retrofit2.Call;

public class GuestLoginClickListener implements View.OnClickListener {
    public final LoginPresenter presenter;

    public GuestLoginClickListener(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {
        if (AppUtil.isNetworkAvailable(presenter.context)) {
            String token;
            Map<String, String> map = AppUtil.getRequestParams(presenter.context);
            map.put("action", "entry");
            // A non-empty cached AppUtil.instanceIdToken wins, then the current Firebase token,
            // then an empty string, so fcm_token is never put as null.
            if (AppUtil.instanceIdToken != null && !AppUtil.instanceIdToken.equalsIgnoreCase(""))
                token = AppUtil.instanceIdToken;
            else if (FirebaseInstanceId.getInstance().getToken() == null) {
                token = "";
            } else
                token = FirebaseInstanceId.getInstance().getToken();
            map.put("fcm_token", token);
            AppUtil.hideKeyboard((Activity) presenter.context);
            presenter.showProgress("Signing in as guest...", 100);
            ApiClient client = new ApiClient();
            Call<GuestLoginResponse> call = client.apiService.guestLogin(AppUtil.getApiHeaders(), map);
            call.enqueue(new ApiCallback<>(presenter, 10007, presenter.context));
        } else
            AppUtil.showSnackbar(presenter.binding.signupLayout, presenter.context.getResources().getString(R.string.error_msg_no_internet));
    }
}
