/*
 * Loads the full site list for the nearby screen, replaces the locally stored SitesFound rows with
 * it when the reply succeeds, and then notifies a SitesCallback. loadSites enqueues the request
 * with code 10002 and shows no progress itself. showProgress and dismissProgress are left to the
 * caller, and both listener methods close any dialog before forwarding.
 */
package app.core.presenter;

import android.app.ProgressDialog;
import android.content.Context;

import com.valletia.gov.tdcptourism.activity.NearByActivity;
import com.valletia.gov.tdcptourism.api.response.ServerResponse;
import com.valletia.gov.tdcptourism.api.response.sites.SitesFound;
import com.valletia.gov.tdcptourism.api.response.sites.SitesResponse;
import com.valletia.gov.tdcptourism.network.ApiService;

import app.core.network.ApiCallback;
import app.core.network.ApiClient;
import app.core.network.ServerResponseListener;
import app.core.util.AppUtil;
import com.orm.SugarRecord;

public class NearbySitesPresenter implements Presenter, ServerResponseListener {

    public Context context;
    public ProgressDialog progressDialog;
    public SitesCallback callback;

    public NearbySitesPresenter(Context context) {
        this.context = context;
    }

    public void loadSites() {
        ApiService apiService = new ApiClient().apiService;
        apiService.allSites(AppUtil.getApiHeaders(), AppUtil.getRequestParams(context))
                .enqueue(new ApiCallback<>(NearbySitesPresenter.this, 10002, context));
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

    public interface SitesCallback {
        void onSitesLoaded(ServerResponse response);
        void onError(ServerResponse response);
    }

    /**
     * The context must be a NearByActivity or the cast throws; no dialog is shown while that
     * activity is finishing.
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
        if(!((NearByActivity) context).isFinishing()){
            progressDialog.show();
        }

    }

    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
