/*
 * Fetches the current user's contributions and hands the reply to a ContributionsCallback.
 * loadContributions shows a progress dialog, builds request parameters from AppUtil plus the last
 * stored Profile and Social records, and enqueues the call with request code 10018. onSuccess and
 * onError close the dialog and forward the reply.
 */
package app.core.presenter;

import android.app.ProgressDialog;
import android.content.Context;

import com.valletia.gov.tdcptourism.api.response.ServerResponse;
import com.valletia.gov.tdcptourism.api.response.login.Profile;
import com.valletia.gov.tdcptourism.api.response.login.Social;
import com.valletia.gov.tdcptourism.network.ApiService;

import java.util.Map;

import app.core.network.ApiCallback;
import app.core.network.ApiClient;
import app.core.network.ServerResponseListener;
import app.core.util.AppUtil;
import com.orm.SugarRecord;

public class ContributionsPresenter implements Presenter, ServerResponseListener {

    public Context context;
    public ContributionsCallback callback;
    public ProgressDialog progressDialog;

    public ContributionsPresenter(Context context) {
        this.context = context;
    }

    /**
     * Reuses one dialog and shows it without checking the activity's state, so it must be called
     * while the context can still host a window.
     */
    public void showProgress(String msg, int maxProgress) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
        }
        progressDialog.setMessage(msg);
        progressDialog.setIndeterminate(false);
        progressDialog.setMax(maxProgress);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * member_id and sn_profile_id are added only when a matching record exists; a user with
     * neither stored sends just the base parameters. SugarRecord.last supplies the last row of
     * each type.
     */
    public void loadContributions() {
        showProgress("Getting contributions...", 100);
        Map<String, String> params = AppUtil.getRequestParams(context);
        Profile profile = SugarRecord.last(Profile.class);
        if (profile != null) {
            params.put("member_id", profile.getMemberId());
        }
        Social social = SugarRecord.last(Social.class);
        if (social != null) {
            params.put("sn_profile_id", social.getSnProfileId());
        }

        ApiService apiService = new ApiClient().apiService;
        apiService.getContribution(AppUtil.getApiHeaders(), params)
                .enqueue(new ApiCallback<>(ContributionsPresenter.this, 10018, context));
    }

    @Override
    public void onSuccess(ServerResponse successResponse) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (successResponse.getRequestCode() == 10018) {
            callback.onSuccess(successResponse);
        }
    }

    @Override
    public void onError(ServerResponse errorResponse) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        callback.onError(errorResponse);
    }

    public interface ContributionsCallback {
        void onSuccess(ServerResponse response);

        void onError(ServerResponse response);
    }

}
