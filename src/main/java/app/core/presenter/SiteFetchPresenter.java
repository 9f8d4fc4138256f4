/*
 * Loads all sites, replaces the stored SitesFound rows on success, and reports to a
 * SiteFetchCallback. loadSites enqueues the request with code 10002 and shows no dialog; callers
 * who want one call showProgress first. Both listener methods dismiss the dialog before notifying
 * the callback.
 */
package app.core.presenter;

import android.app.ProgressDialog;
import android.content.Context;

import com.valletia.gov.tdcptourism.api.response.ServerResponse;
import com.valletia.gov.tdcptourism.api.response.sites.SitesFound;
import com.valletia.gov.tdcptourism.api.response.sites.SitesResponse;
import com.valletia.gov.tdcptourism.network.ApiService;

import app.core.network.ApiCallback;
import app.core.network.ApiClient;
import app.core.network.ServerResponseListener;
import app.core.util.AppUtil;
import com.orm.SugarRecord;

public class SiteFetchPresenter implements Presenter, ServerResponseListener {

    public Context context;
    public SiteFetchCallback callback;
    public ProgressDialog progressDialog;

    public SiteFetchPresenter(Context context) {
        this.context = context;
    }

    public void loadSites() {
        ApiService apiService = new ApiClient().apiService;

        apiService.allSites(AppUtil.getApiHeaders(), AppUtil.getRequestParams(context)).enqueue(new ApiCallback<>(SiteFetchPresenter.this, 10002, context));
    }

    /**
     * Builds a new dialog on every call and stores it in progressDialog, so the listener methods
     * dismiss only the most recent one.
     */
    public void showProgress(String msg, int maxProgress) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(msg);
        progressDialog.setIndeterminate(false);
        progressDialog.setMax(maxProgress);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void onSuccess(ServerResponse successResponse) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (successResponse.getRequestCode() == 10002) {
            SitesResponse sitesResponse = (SitesResponse) successResponse;
            if (sitesResponse.getStatus().equalsIgnoreCase("success")) {
                SugarRecord.deleteAll(SitesFound.class);
                SugarRecord.saveInTx(sitesResponse.getData().getResponsedata().getSitesFound());
            }
            callback.onSitesLoaded(successResponse);
        }
    }

    @Override
    public void onError(ServerResponse errorResponse) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        callback.onError(errorResponse);
    }

    public interface SiteFetchCallback {

        void onSitesLoaded(ServerResponse successResponse);

        void onError(ServerResponse response);
    }
}
