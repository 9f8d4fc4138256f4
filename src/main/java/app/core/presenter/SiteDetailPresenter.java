/*
 * Requests the detail of one site and reports results through a SiteDetailCallback. loadSiteDetail
 * hides the keyboard, adds site_id to the common parameters, shows a progress dialog and enqueues
 * the call with code 10003. onSuccess closes the dialog and dispatches on the reply's request
 * code. It also covers codes 10005, 10011 and 10013, which this class does not request itself.
 * onError only shows the error message.
 */
package app.core.presenter;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

import com.valletia.gov.tdcptourism.api.response.ServerResponse;
import com.valletia.gov.tdcptourism.api.response.feedback.FeedbackResponse;
import com.valletia.gov.tdcptourism.api.response.sitedetail.SiteDetail;
import com.valletia.gov.tdcptourism.api.response.sitedetail.SiteDetailResponse;
import com.valletia.gov.tdcptourism.network.ApiService;

import java.util.Map;

import app.core.network.ApiCallback;
import app.core.network.ApiClient;
import app.core.network.ServerResponseListener;
import app.core.util.AppUtil;

public class SiteDetailPresenter implements Presenter, ServerResponseListener {

    public Context context;
    public SiteDetailCallback callback;
    public ProgressDialog progressDialog;

    public SiteDetailPresenter(Context context) {
        this.context = context;
    }

    /**
     * The context must be an Activity, or the cast used to hide the keyboard throws. The progress
     * dialog is shown after the parameters are built and before the call is enqueued.
     */
    public void loadSiteDetail(String siteId) {
        AppUtil.hideKeyboard(((Activity) context));

        Map<String, String> params = AppUtil.getRequestParams(context);
        params.put("site_id", siteId);
        showProgress("Getting site information...", 100);

        ApiService apiService = new ApiClient().apiService;
        apiService.siteDetail(AppUtil.getApiHeaders(), params)
                .enqueue(new ApiCallback<>(this, 10003, context));
    }

    /**
     * Marked final, so subclasses cannot change how loadSiteDetail shows progress.
     */
    public final void showProgress(String msg, int maxProgress) {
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
        if (successResponse.getRequestCode() == 10013) {
            callback.showMessage(successResponse.getMessage());
        }

        if (successResponse.getRequestCode() == 10003) {
            SiteDetailResponse sitesDetailResponse = (SiteDetailResponse) successResponse;
            if (sitesDetailResponse.getStatus().equalsIgnoreCase("success")) {
                // Only the inner SiteDetail object is handed on; a non-success reply shows its
                // message and hands on no detail.
                callback.onSiteDetail(sitesDetailResponse.getData().getResponsedata().getSiteDetail());
            } else {
                callback.showMessage(successResponse.getMessage());
                callback.onSiteDetail(null);
            }
        } else if (successResponse.getRequestCode() == 10005) {
            // The cast requires 10005 replies to be a FeedbackResponse. The message is shown
            // whatever the status, and both status branches do nothing further.
            FeedbackResponse genericResponse = (FeedbackResponse) successResponse;
            callback.showMessage(successResponse.getMessage());
            if (genericResponse.getStatus().equalsIgnoreCase("success")) {
            } else {
            }
        } else if (successResponse.getRequestCode() == 10011) {
            callback.onResponseReceived(successResponse);
        }
    }

    @Override
    public void onError(ServerResponse errorResponse) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        callback.showMessage(errorResponse.getMessage());
    }

    public interface SiteDetailCallback {
        void showMessage(String mesage);

        void onSiteDetail(SiteDetail siteDetail);

        void onResponseReceived(ServerResponse successResponse);
    }
}
