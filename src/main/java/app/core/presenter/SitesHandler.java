/*
 * Receives site-list responses through ServerResponseListener, caches the sites with Sugar ORM and
 * forwards results to a SitesListener. It sends no request itself, so other code must enqueue an
 * ApiCallback with this handler and request code 10002. On a 10002 response with a success status,
 * every stored SitesFound row is replaced by the returned list before onSitesLoaded runs.
 */
package app.core.presenter;

import android.app.ProgressDialog;
import android.content.Context;

import app.core.network.ServerResponseListener;

import com.orm.SugarRecord;
import com.valletia.gov.tdcptourism.api.response.ServerResponse;
import com.valletia.gov.tdcptourism.api.response.sites.SitesFound;
import com.valletia.gov.tdcptourism.api.response.sites.SitesResponse;

public class SitesHandler implements Presenter, ServerResponseListener {

    public SitesListener listener;

    public Context context;
    public ProgressDialog progressDialog;

    public SitesHandler(Context context) {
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
     * One dialog is created lazily and reused, and the user cannot cancel it. It stays up until a
     * response dismisses it or hideProgress is called.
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
        if (response.getRequestCode() == 10013) {
            listener.onError(response);
        }
        if (response.getRequestCode() == 10002) {
            SitesResponse sitesResponse = (SitesResponse) response;
            if (sitesResponse.getStatus().equalsIgnoreCase("success")) {
                SugarRecord.deleteAll(SitesFound.class);
                SugarRecord.saveInTx(sitesResponse.getData().getResponsedata().getSitesFound());
            }
            // onSitesLoaded runs for every 10002 response whatever its status, so the listener
            // must check the status itself. On a non-success status the stored sites are left
            // unchanged.
            listener.onSitesLoaded(response);
        }
    }

    public interface SitesListener {

        void onSitesLoaded(ServerResponse response);

        void onError(ServerResponse response);
    }
}
