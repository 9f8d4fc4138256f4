/*
 * Requests suggested places for the current user and relays the reply to a ResultCallback without
 * storing it. loadSuggestedPlaces shows a spinner, adds the member id and social profile id when
 * those records exist locally, and enqueues the call with request code 10016. Either reply handler
 * closes the spinner first.
 */
package app.core.presenter;

import android.app.ProgressDialog;
import android.content.Context;

import app.core.network.ApiCallback;
import app.core.network.ApiClient;
import app.core.network.ServerResponseListener;
import app.core.util.AppUtil;

import com.valletia.gov.tdcptourism.api.response.ServerResponse;
import com.valletia.gov.tdcptourism.api.response.login.Profile;
import com.valletia.gov.tdcptourism.api.response.login.Social;

import com.orm.SugarRecord;

import java.util.Map;

public class SuggestedPlaceListPresenter implements Presenter, ServerResponseListener {
    public Context context;
    public ResultCallback listener;
    public ProgressDialog progressDialog;

    public SuggestedPlaceListPresenter(Context context) {
        this.context = context;
    }

    public void loadSuggestedPlaces() {
        showProgress("Getting suggested place...", 100);
        ApiClient client = new ApiClient();
        Map<String, String> params = AppUtil.getRequestParams(context);

        // With no stored Profile or Social row, the matching key is simply left out of the
        // request.
        Profile profile = SugarRecord.last(Profile.class);
        if (profile != null){
            params.put("member_id", profile.getMemberId());
        }
        Social social = SugarRecord.last(Social.class);
        if (social != null){
            params.put("sn_profile_id", social.getSnProfileId());
        }

        client.apiService.getSuggestedPlace(AppUtil.getApiHeaders(), params)
                .enqueue(new ApiCallback<>(this, 10016, context));
    }

    public interface ResultCallback {
        void onSuccess(ServerResponse response);

        void onError(ServerResponse response);
    }

    @Override
    public void onSuccess(ServerResponse result) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // A 10013 reply goes to onError and a 10016 reply to onSuccess; any other code only closes
        // the spinner.
        if (result.getRequestCode() == 10013)
            listener.onError(result);
        if (result.getRequestCode() == 10016)
            listener.onSuccess(result);

    }

    @Override
    public void onError(ServerResponse error) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // listener is used without a null check, so it must be assigned before loadSuggestedPlaces
        // is called.
        listener.onError(error);

    }

    public void showProgress(String message, int max) {
        // Reuses the first dialog; later calls change its message and show it again.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
        }
        progressDialog.setMessage(message);
        progressDialog.setIndeterminate(false);
        progressDialog.setMax(max);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
}
