/*
 * Handles site-list replies for a SitesFetchCallback without sending any request itself; whatever
 * call is enqueued with this presenter as listener delivers its reply here. A 10002 reply with a
 * "success" status replaces the stored SitesFound rows, a 10013 reply is reported as an error, and
 * failures close the dialog and go to onError.
 */
package app.core.presenter;

import android.app.ProgressDialog;
import android.content.Context;

import com.valletia.gov.tdcptourism.api.response.ServerResponse;
import com.valletia.gov.tdcptourism.api.response.sites.SitesFound;
import com.valletia.gov.tdcptourism.api.response.sites.SitesResponse;

import app.core.network.ServerResponseListener;
import com.orm.SugarRecord;

public class SitesPresenter implements Presenter, ServerResponseListener {

    public Context context;
    public SitesFetchCallback callback;
    public ProgressDialog progressDialog;

    public SitesPresenter(Context context) {
        this.context = context;
    }
    /**
     * Reuses one dialog across calls, resets its text and maximum, and shows it unconditionally.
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

    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
    @Override
    public void onSuccess(ServerResponse successResponse) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        // A 10013 reply goes to onError even though it arrives as a success, and no other branch
        // runs for it.
        if (successResponse.getRequestCode() == 10013) {
            callback.onError(successResponse);
        }

        // The cast requires 10002 replies to be a SitesResponse. The old rows are deleted and the
        // new list saved only on a "success" status, but onSitesLoaded fires for every 10002
        // reply.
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

    public interface SitesFetchCallback {
        void onError(ServerResponse successResponse);

        void onSitesLoaded(ServerResponse response);

    }
}
