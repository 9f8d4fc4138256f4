/*
 * Loads all sites for a list screen, replaces the stored SitesFound rows on a successful reply,
 * and reports to a SiteListCallback. loadSites enqueues the request with code 10002 and shows no
 * dialog itself. The listener methods close any dialog, and onSuccess also turns code 10013
 * replies into errors.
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

public class SiteListPresenter implements Presenter, ServerResponseListener {

    public Context context;
    public SiteListCallback callback;
    public ProgressDialog progressDialog;

    public SiteListPresenter(Context context) {
        this.context = context;
    }

    public void loadSites() {
        ApiService apiService = new ApiClient().apiService;

        apiService.allSites(AppUtil.getApiHeaders(), AppUtil.getRequestParams(context)).enqueue(new ApiCallback<>(SiteListPresenter.this, 10002, context));
    }

    /**
     * Reuses one dialog and shows it unconditionally, so it must be called while the context can
     * host a window.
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

    @Override
    public void onSuccess(ServerResponse successResponse) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // A 10013 reply is reported as an error even though it arrives through onSuccess. Because
        // the code cannot also be 10002, the block below never runs for it.
        if (successResponse.getRequestCode() == 10013) {
            callback.onError(successResponse);
        }

        if (successResponse.getRequestCode() == 10002) {
            SitesResponse sitesResponse = (SitesResponse) successResponse;
            // The table is cleared and refilled only on a "success" status, in that order, so for
            // a moment no sites are stored. onSitesLoaded fires for every 10002 reply regardless.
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

    public interface SiteListCallback {
        void onSitesLoaded(ServerResponse response);
        void onError(ServerResponse response);
    }
}
