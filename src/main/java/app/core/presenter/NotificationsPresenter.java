/*
 * Fetches the notification list, stores it locally and hands it to a NotificationsCallback.
 * loadNotifications optionally shows a progress dialog and enqueues the request with code 10006. A
 * successful reply that carries a list replaces all stored Notifications rows through a
 * CallbackTask before the callback runs, and failures close the dialog and go to onError. The
 * dialog stays up until the new list has been saved.
 */
package app.core.presenter;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import com.valletia.gov.tdcptourism.api.response.ServerResponse;
import com.valletia.gov.tdcptourism.api.response.notification.NotificationResponse;
import com.valletia.gov.tdcptourism.api.response.notification.Notifications;
import com.valletia.gov.tdcptourism.network.ApiService;

import app.core.network.ApiCallback;
import app.core.network.ApiClient;
import app.core.network.ServerResponseListener;
import app.core.util.AppUtil;
import app.callback.TaskCallbacks;
import app.task.CallbackTask;
import com.orm.SugarRecord;

public class NotificationsPresenter implements Presenter, ServerResponseListener {

    public Context context;
    public NotificationsCallback callback;
    public ProgressDialog progressDialog;

    public NotificationsPresenter(Context context) {
        this.context = context;
    }

    /**
     * Any exception thrown while building or enqueuing the request is shown as a short toast
     * instead of propagating to the caller.
     */
    public void loadNotifications(boolean showProgress) {
        try {

            if (showProgress) {
            showProgress("Getting notifications list...", 100);
            }
            ApiService apiService = new ApiClient().apiService;

            apiService.notificationListing(AppUtil.getApiHeaders(), AppUtil.getRequestParams(context)).enqueue(new ApiCallback<>(this, 10006, context));
        } catch (Exception e) {
            Toast.makeText(context, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Calling show again is skipped while the dialog is already visible, so repeated loads reuse
     * one on-screen dialog.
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
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onSuccess(ServerResponse successResponse) {
        // Replies with any other request code are ignored entirely, and the dialog is left as it
        // is.
        if (successResponse.getRequestCode() == 10006) {
            final NotificationResponse notificationResponse = (NotificationResponse) successResponse;
            // A "success" status without a list goes to onError, which shows the stored list.
            if (notificationResponse.getStatus().equalsIgnoreCase("success") && notificationResponse.getData().getResponsedata().getNotifications() != null) {
                // The delete and save happen in runInBackground and the callback only in onFinish,
                // so the callback receives the reply after the stored list has been replaced.
                new CallbackTask(new TaskCallbacks() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void runInBackground() {
                        SugarRecord.deleteAll(Notifications.class);
                        SugarRecord.saveInTx(notificationResponse.getData().getResponsedata().getNotifications());
                    }

                    @Override
                    public void onFinish() {
                        dismissProgress();
                        callback.onNotifications(notificationResponse);
                    }
                }).execute();
            } else {
                dismissProgress();
                callback.onError(successResponse);
            }
        }
    }

    @Override
    public void onError(ServerResponse errorResponse) {
        dismissProgress();
        callback.onError(errorResponse);
    }

    public interface NotificationsCallback {
        void onNotifications(NotificationResponse response);
        void onError(ServerResponse response);
    }
}
