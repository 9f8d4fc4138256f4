/*
 * Drives the sign-in screen: it sends login requests, owns the shared progress dialog and binding,
 * and turns API responses into LoginListener calls. Both login and the guest click listener
 * enqueue through ApiCallback with this presenter as the response listener. They tag the call
 * 10000 for login and 10007 for guest, and onSuccess and onError dispatch on that tag. The click
 * listeners read context and binding directly, so both must be set before any button is clicked.
 * listener must be set before a response arrives.
 */
package app.core.presenter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import app.core.network.ApiCallback;
import app.core.network.ApiClient;
import app.core.network.ServerResponseListener;
import app.core.util.AppUtil;
import app.databinding.LoginBindingBase;

import com.google.firebase.iid.FirebaseInstanceId;
import com.valletia.gov.tdcptourism.activity.LandingActivity;
import com.valletia.gov.tdcptourism.api.response.ServerResponse;
import com.valletia.gov.tdcptourism.api.response.guestlogin.GuestLoginResponse;
import com.valletia.gov.tdcptourism.api.response.login.LoginResponse;

import java.util.Map;

import retrofit2.Call;

public class LoginPresenter implements Presenter, ServerResponseListener {

    public LoginListener listener;
    public LoginBindingBase binding;
    public Context context;
    public ProgressDialog progressDialog;

    public LoginPresenter(Context context) {
        this.context = context;
    }

    public void setProgressVisible(boolean isVisible) {
    }

    public void login(Map<String, String> params) {
        AppUtil.hideKeyboard((Activity) context);
        showProgress("Signing In...", 100);
        ApiClient client = new ApiClient();
        Call<LoginResponse> call = client.apiService.login(AppUtil.getApiHeaders(), params);
        call.enqueue(new ApiCallback<>(this, 10000, context));
    }

    @Override
    public void onSuccess(ServerResponse response) {
        // The dialog is dismissed for every response, including codes that neither branch below
        // handles.
        if (progressDialog != null) progressDialog.dismiss();
        if (response.getRequestCode() == 10000) {
            listener.onLoggedIn((LoginResponse) response);
        }
        if (response.getRequestCode() == 10007) {
            listener.onGuestLoggedIn((GuestLoginResponse) response);
        }
    }

    @Override
    public void onError(ServerResponse response) {
        if (progressDialog != null) progressDialog.dismiss();
        if (response.getRequestCode() == 10000)
            listener.onLoginError(response);
        if (response.getRequestCode() == 10007)
            listener.onGuestError(response);
    }

    /**
     * One dialog is reused across calls. Because of the cast, context must be a LandingActivity.
     * show is skipped while that activity is finishing, so no dialog is attached to a closing
     * window.
     */
    public final void showProgress(String message, int flags) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
        }
        progressDialog.setMessage(message);
        progressDialog.setIndeterminate(false);
        progressDialog.setMax(flags);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        if (!((LandingActivity) context).isFinishing()) {
            progressDialog.show();
        }
    }

    /**
     * Builds the social-login map on top of the base request parameters. type is sent as
     * social_network_type and email as email_username. The FCM token is chosen the same way as in
     * guest login: the cached token first, then the Firebase token, then an empty string.
     */
    public Map<String, String> buildSocialParams(String email, String socialId, String name, String socialAuthToken, String type) {
        String token;
        Map<String, String> map = AppUtil.getRequestParams(context);
        map.put("social_network_type", type);
        map.put("email_username", email);
        map.put("social_id", socialId);
        map.put("fullname", name);
        map.put("social_login_token", socialAuthToken);
        if (AppUtil.instanceIdToken != null && !AppUtil.instanceIdToken.equalsIgnoreCase(""))
            token = AppUtil.instanceIdToken;
        else if (FirebaseInstanceId.getInstance().getToken() == null) {
            token = "";
        } else
            token = FirebaseInstanceId.getInstance().getToken();
        map.put("fcm_token", token);
        return map;
    }

    public interface LoginListener {

        void onLoggedIn(LoginResponse loginResponse);

        void onLoginError(ServerResponse response);

        void onGuestLoggedIn(GuestLoginResponse loginResponse);

        void onGuestError(ServerResponse response);
    }
}
