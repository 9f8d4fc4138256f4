/*
 * Signs the user in as a guest or through Facebook, Google or Twitter. On success it stores the
 * returned records, marks the login in preferences and opens SlidingHomeActivity. Each provider's
 * result is turned into parameters by buildSocialParams and passed to LoginPresenter.login. The
 * presenter answers through onLoggedIn or onLoginError, and guest sign-in through onGuestLoggedIn
 * or onGuestError. Facebook and Google deliver their results through onActivityResult, so the
 * callback manager and Google client created in onCreate must exist before either flow starts.
 * Twitter's button reports to its own callback.
 */
package com.valletia.gov.tdcptourism.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import app.core.presenter.LoginPresenter;
import app.core.util.AppUtil;
import app.core.util.PreferenceUtil;
import app.core.watcher.FacebookProfileCallback;
import app.databinding.LoginBindingBase;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.api.response.ServerResponse;
import com.valletia.gov.tdcptourism.api.response.guestlogin.GuestLoginResponse;
import com.valletia.gov.tdcptourism.api.response.login.LoginResponse;
import com.valletia.gov.tdcptourism.api.response.login.MemberDetail;
import com.valletia.gov.tdcptourism.base.TDCPActivity;

/**
 * Login screen: guest, Facebook, Google and Twitter sign-in. The clicks are wired by LoginBinding;
 * every sign-in ends in LoginPresenter, whose replies come back through LoginListener.
 */
public class LandingActivity extends TDCPActivity implements LoginPresenter.LoginListener {

    /**
     * Request code that picks Google's result out of onActivityResult.
     */
    public static final int GOOGLE_SIGN_IN = 1005;

    public LoginBindingBase binding;
    public LoginPresenter loginPresenter;
    public CallbackManager callbackManager;
    public GoogleSignInClient googleSignInClient;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.initActivity(savedInstanceState, this);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_landing);
        loginPresenter = new LoginPresenter(this);
        loginPresenter.listener = this;
        loginPresenter.binding = binding;
        binding.setViewModel(loginPresenter);

        callbackManager = CallbackManager.Factory.create();
        // Facebook results reach FacebookLoginCallback only because onActivityResult forwards
        // every result to this callbackManager.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookLoginCallback(this));

        binding.twitterButton.setCallback(new Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                TwitterSession session = result.data;
                // Twitter sign-in passes an empty email, the numeric user id as text, the user
                // name and the session token, tagged "twitter".
                loginPresenter.login(loginPresenter.buildSocialParams("", String.valueOf(session.getUserId()),
                        session.getUserName(), session.getAuthToken().token, "twitter"));
            }

            @Override
            public void failure(TwitterException exception) {
                AppUtil.showSnackbar(binding.signupLayout, exception.getMessage());
            }
        });

        // The id token and the email requested here are read from the account in onActivityResult.
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken(getString(R.string.default_web_client_id))
                .requestEmail()
                .build();
        googleSignInClient = GoogleSignIn.getClient(this, options);
    }

    public void startGoogleSignIn() {
        // The result comes back to onActivityResult under GOOGLE_SIGN_IN.
        startActivityForResult(googleSignInClient.getSignInIntent(), GOOGLE_SIGN_IN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded for every request code so the Facebook login flow can finish.
        callbackManager.onActivityResult(requestCode, resultCode, data);

        if (requestCode == GOOGLE_SIGN_IN) {
            try {
                // getResult throws ApiException when sign-in fails or is cancelled, and the
                // snackbar reports it.
                GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data).getResult(ApiException.class);
                loginPresenter.login(loginPresenter.buildSocialParams(account.getEmail(), account.getId(),
                        account.getDisplayName(), account.getIdToken(), "google"));
            } catch (ApiException e) {
                AppUtil.showSnackbar(binding.signupLayout, "Google sign-in failed");
            }
        }
    }

    /**
     * A reply with a status other than "success" is an error and keeps the user here.
     */
    @Override
    public void onLoggedIn(LoginResponse loginResponse) {
        if (loginResponse.getStatus().equalsIgnoreCase("success")) {
            MemberDetail memberDetail = loginResponse.getData().getResponsedata().getMemberDetail();
            // These are the Profile and Social rows that other screens read back with
            // SugarRecord.last, for example for member_id and sn_id.
            memberDetail.getProfile().save();
            memberDetail.getSocial().save();
            // A member login sets user_login true and is_guest false; the guest path sets both to
            // true.
            PreferenceUtil.putBoolean(this, true, "user_login");
            PreferenceUtil.putBoolean(this, false, "is_guest");
            AppUtil.startActivity(this, SlidingHomeActivity.class, true);
        } else {
            onLoginError(loginResponse);
        }
    }

    @Override
    public void onLoginError(ServerResponse response) {
        AppUtil.showSnackbar(binding.signupLayout, response.getMessage());
    }

    @Override
    public void onGuestLoggedIn(GuestLoginResponse loginResponse) {
        if (loginResponse.getStatus().equalsIgnoreCase("success")) {
            // Only the guest detail is stored; no Profile or Social rows are saved for a guest.
            loginResponse.getData().getResponsedata().getGuestDetail().save();
            PreferenceUtil.putBoolean(this, true, "user_login");
            PreferenceUtil.putBoolean(this, true, "is_guest");
            AppUtil.startActivity(this, SlidingHomeActivity.class, true);
        } else {
            onGuestError(loginResponse);
        }
    }

    @Override
    public void onGuestError(ServerResponse response) {
        AppUtil.showSnackbar(binding.signupLayout, response.getMessage());
    }

    /**
     * Facebook's login result: on success the profile is read with a Graph "me" request, and
     * FacebookProfileCallback signs in with it through the activity's loginPresenter.
     */
    public static class FacebookLoginCallback implements FacebookCallback<LoginResult> {
        /**
         * Kept so errors can be shown in the activity's layout.
         */
        public final LandingActivity activity;

        public FacebookLoginCallback(LandingActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(LoginResult loginResult) {
            // The profile callback receives this object and the login result; only id, first and
            // last name and email are requested.
            GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new FacebookProfileCallback(this, loginResult));
            Bundle parameters = new Bundle();
            parameters.putString("fields", "id,first_name,last_name,email");
            request.setParameters(parameters);
            // The request runs asynchronously, so onSuccess returns before the profile arrives.
            request.executeAsync();
        }

        @Override
        public void onCancel() {
        }

        @Override
        public void onError(FacebookException error) {
            AppUtil.showSnackbar(activity.binding.signupLayout, error.getMessage());
        }
    }
}
