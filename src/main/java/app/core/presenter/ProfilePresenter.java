/*
 * Validates the profile form from a data binding, sends it to the server, and on a successful
 * reply replaces the locally stored profile. Callers set the binding and member id with setModel
 * and the callback with setListener, then call submitProfile. submitProfile builds the parameters
 * and passes them to updateProfile, which shows a spinner and enqueues the request. The reply
 * handlers dismiss the spinner and forward the outcome to the ResultCallback.
 */
package app.core.presenter;

import android.app.ProgressDialog;
import android.content.Context;

import app.core.network.ApiCallback;
import app.core.network.ApiClient;
import app.core.network.ServerResponseListener;
import app.core.util.AppUtil;
import app.databinding.ProfileBinding;

import com.valletia.gov.tdcptourism.api.response.ServerResponse;
import com.valletia.gov.tdcptourism.api.response.login.Profile;
import com.valletia.gov.tdcptourism.api.response.profile.ProfileResponse;

import com.orm.SugarRecord;

import java.util.Map;

public class ProfilePresenter implements Presenter, ServerResponseListener {
    public ProfileBinding binding;
    public String memberId;
    public Context context;
    /**
     * Called without a null check in submitProfile and in both reply handlers, so setListener must
     * run first.
     */
    public ResultCallback listener;
    /**
     * Created lazily by showProgress and reused for later requests.
     */
    public ProgressDialog progressDialog;

    public ProfilePresenter(Context context) {
        this.context = context;
    }

    public void setModel(ProfileBinding binding, String memberId) {
        this.binding = binding;
        this.memberId = memberId;
    }

    public void setListener(ResultCallback listener) {
        this.listener = listener;
    }

    /**
     * Sends the profile update; the reply comes back to onSuccess or onError as request code 10004.
     */
    public void updateProfile(Map<String, String> params) {
        showProgress("Updating profile...", 100);
        new ApiClient().apiService
                .updateProfile(AppUtil.getApiHeaders(), params)
                .enqueue(new ApiCallback<>(this, 10004, context));
    }

    /**
     * Checks the bound form and sends it for memberId, with extra (the fields that only
     * some forms have): CNIC may be empty or exactly 15 characters, and phone may be empty or
     * exactly 11; any other length shows the matching message.
     */
    public void submitProfile(Map<String, String> extra) {
        // CNIC is checked before phone, so when both are bad only the CNIC message shows. Example:
        // a 13-character CNIC gives "Enter a valid cnic number"; an empty CNIC with a 10-character
        // phone gives the phone message.
        if (binding.etCnic.getText().toString().equalsIgnoreCase("") || binding.etCnic.getText().toString().length() == 15) {
            if (!binding.etPhone.getText().toString().equalsIgnoreCase("") && binding.etPhone.getText().toString().length() != 11) {
                listener.showMessage("Enter a valid phone number");
            } else {
                // Starts from the shared request parameters, then adds the form fields. putAll
                // runs last, so a key in extra with the same name as a form field replaces that
                // field's value.
                Map<String, String> params = AppUtil.getRequestParams(context);
                params.put("member_id", memberId);
                params.put("fullname", binding.etName.getText().toString());
                params.put("email_username", binding.etEmail.getText().toString());
                params.put("phone_no", binding.etPhone.getText().toString());
                params.put("cnic", binding.etCnic.getText().toString());
                params.putAll(extra);
                updateProfile(params);
            }
        } else {
            listener.showMessage("Enter a valid cnic number");
        }
    }

    public interface ResultCallback {
        void onError(ServerResponse error);

        void showMessage(String message);

        void onSuccess(ServerResponse result);

        void onEditClick();
    }

    @Override
    public void onSuccess(ServerResponse result) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // Replies with any other request code only close the spinner and reach no listener method.
        if (result.getRequestCode() == 10004) {
            ProfileResponse profile = ((ProfileResponse) result);
            if (profile.getStatus().equalsIgnoreCase("success")) {
                // All stored profiles are removed before the new one is saved, so a single row
                // remains for SugarRecord.last to find.
                SugarRecord.deleteAll(Profile.class);
                profile.getData().getProfile().save();
                listener.onSuccess(result);
            } else {
                listener.showMessage(profile.getMessage());
            }
        }
    }

    @Override
    public void onError(ServerResponse error) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        listener.onError(error);
    }

    public void showProgress(String message, int max) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
        }
        progressDialog.setMessage(message);
        progressDialog.setIndeterminate(false);
        progressDialog.setMax(max);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        // Shows the dialog only if it is not already up, so a second call just changes its
        // message.
        if (!progressDialog.isShowing())
            progressDialog.show();
    }
}
