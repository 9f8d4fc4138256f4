/*
 * Requests the full site list, caches it locally with Sugar ORM and reports to a SitesCallback.
 * loadSites enqueues the allSites call with request code 10002 and this loader as the response
 * listener, and ApiCallback then calls onSuccess or onError here. A success status replaces all
 * stored SitesFound rows with the returned list, and onSitesLoaded is called for every 10002
 * response. loadSites never shows the spinner itself, so callers that want one call showProgress
 * first.
 */
package app.core.presenter;

import android.app.ProgressDialog;
import android.content.Context;

import app.core.network.ApiCallback;
import app.core.network.ApiClient;
import app.core.network.ServerResponseListener;
import app.core.util.AppUtil;

import com.orm.SugarRecord;
import com.valletia.gov.tdcptourism.api.response.ServerResponse;
import com.valletia.gov.tdcptourism.api.response.sites.SitesFound;
import com.valletia.gov.tdcptourism.api.response.sites.SitesResponse;

import java.util.Map;

import retrofit2.Call;

public class SitesLoader implements Presenter, ServerResponseListener {

    public SitesCallback listener;

    public Context context;
    public ProgressDialog progressDialog;

    public SitesLoader(Context context) {
        this.context = context;
    }

    public void hideProgress() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public void onError(ServerResponse response) {
        if (progressDialog != null) progressDialog.dismiss();
        listener.onError(response);
    }

    /**
     * One dialog is created lazily and reused, and the user cannot cancel it. It stays until a
     * response arrives or hideProgress runs.
     */
    public void showProgress(String message, int flags) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
        }
        progressDialog.setMessage(message);
        progressDialog.setIndeterminate(false);
        progressDialog.setMax(flags);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void onSuccess(ServerResponse response) {
        if (progressDialog != null) progressDialog.dismiss();
        if (response.getRequestCode() == 10002) {
            SitesResponse sitesResponse = (SitesResponse) response;
            if (sitesResponse.getStatus().equalsIgnoreCase("success")) {
                // Deleting before the transactional save keeps only the latest server list instead
                // of appending it to earlier results.
                SugarRecord.deleteAll(SitesFound.class);
                SugarRecord.saveInTx(sitesResponse.getData().getResponsedata().getSitesFound());
            }
            listener.onSitesLoaded(response);
        }
    }

    public void loadSites() {
        Map<String, String> params = AppUtil.getRequestParams(context);
        ApiClient client = new ApiClient();
        Call<SitesResponse> call = client.apiService.allSites(AppUtil.getApiHeaders(), params);
        call.enqueue(new ApiCallback<>(this, 10002, context));
    }

    public interface SitesCallback {

        void onSitesLoaded(ServerResponse response);

        void onError(ServerResponse response);
    }
}
