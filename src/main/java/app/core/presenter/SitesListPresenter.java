/*
 * Receives the sites search reply (code 10002), replaces the cached SitesFound table when the
 * status is success, and reports to its ResultCallback. A reply with code 10013 is routed to
 * onError instead. The class also shows and hides a spinner for the request.
 */
package app.core.presenter;

import android.app.ProgressDialog;
import android.content.Context;

import app.core.network.ServerResponseListener;

import com.valletia.gov.tdcptourism.api.response.ServerResponse;
import com.valletia.gov.tdcptourism.api.response.sites.SitesFound;
import com.valletia.gov.tdcptourism.api.response.sites.SitesResponse;

import com.orm.SugarRecord;

public class SitesListPresenter implements Presenter, ServerResponseListener {
    public Context context;
    public ResultCallback listener;
    public ProgressDialog progressDialog;

    public SitesListPresenter(Context context) {
        this.context = context;
    }

    public interface ResultCallback {
        void onSuccess(ServerResponse result);

        void onError(ServerResponse error);
    }

    @Override
    public void onSuccess(ServerResponse result) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }

        // Falls through to the next check, which cannot match, so a 10013 reply reaches the
        // listener once.
        if (result.getRequestCode() == 10013)
            listener.onError(result);
        if (result.getRequestCode() == 10002) {
            SitesResponse siteResponse = (SitesResponse) result;
            if (siteResponse.getStatus().equalsIgnoreCase("success")) {
                // TourGuideListPresenter wipes and fills the same table, so the latest reply from
                // either one wins.
                SugarRecord.deleteAll(SitesFound.class);
                SugarRecord.saveInTx(siteResponse.getData().getResponsedata().getSitesFound());

            }

            // Reached whether or not the status is success; on failure the old cached sites stay
            // in place.
            listener.onSuccess(result);
        }
    }

    @Override
    public void onError(ServerResponse error) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        listener.onError(error);

    }

    /**
     * The dialog is created once and reused; show is called on every call.
     */
    public void showProgress(String message, int max) {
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

    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
