/*
 * Uploads a contribution, made of a map of form parts plus at most one picture, and reports the
 * server's answer to a ContributionCallback. A caller sets parts and callback, may call
 * showProgress, then executes a ContributionUploadTask with the picture files. The task's
 * background step builds the multipart request and enqueues it with request code 10017. The reply
 * comes back through onSuccess or onError, which close the shared progress dialog and forward to
 * the callback; for code 10017 the reply's status decides which callback method runs.
 */
package app.core.presenter;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.StrictMode;

import com.valletia.gov.tdcptourism.activity.ContributeImageActivity;
import com.valletia.gov.tdcptourism.api.response.ServerResponse;
import com.valletia.gov.tdcptourism.api.response.sites.SitesFound;
import com.valletia.gov.tdcptourism.api.response.sync.Districts;
import com.valletia.gov.tdcptourism.network.ApiService;

import java.io.File;
import java.util.ArrayList;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import app.core.network.ApiCallback;
import app.core.network.ApiClient;
import app.core.network.ResponseMarker;
import app.core.network.ServerResponseListener;
import app.core.util.AppUtil;
import app.databinding.AddSiteBinding;

public class ContributionPresenter implements Presenter, ServerResponseListener {

    public Context context;
    public ContributionCallback callback;
    public ProgressDialog progressDialog;
    public Districts districts = null;
    public SitesFound sitesFound = null;
    /**
     * Form fields sent alongside the picture; the caller must fill this before executing the
     * upload task, because doInBackground passes it to saveContribution as it stands.
     */
    public Map<String, RequestBody> parts;

    public ContributionPresenter(Context context) {
        this.context = context;
    }

    public void handleEvent(AddSiteBinding event) {

    }

    /**
     * Reuses one dialog across calls and resets its text and maximum each time. The context must
     * be a ContributeImageActivity or the cast throws, and the dialog is not shown once that
     * activity is finishing, since a dialog cannot be attached to a closing activity's window.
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
        if(!((ContributeImageActivity) context).isFinishing()){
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
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (successResponse.getRequestCode() == 10017) {
            if (successResponse.getStatus().equalsIgnoreCase("success")) {
                callback.onSuccess(successResponse);
            } else {
                callback.onError(successResponse);
            }
        }
    }

    @Override
    public void onError(ServerResponse errorResponse) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        callback.onError(errorResponse);
    }

    /**
     * A non-static inner class, so doInBackground can read parts and context and register the
     * enclosing presenter as the listener.
     */
    public class ContributionUploadTask extends AsyncTask<Void, Integer, Boolean> implements ResponseMarker {

        /**
         * Sum of the lengths of the non-null files, reset to zero at the start of every run.
         */
        public long totalBytes;
        public ArrayList<File> pictures;

        public ContributionUploadTask(ArrayList<File> pictures) {
            this.pictures = pictures;
        }

        @Override
        public void onProgressUpdate(Integer... values) {
        }

        @Override
        public Boolean doInBackground(Void... voids) {
            MultipartBody.Part picture = null;
            totalBytes = 0;
            // Installs a permit-all StrictMode policy on this worker thread, so no StrictMode
            // check fires for the file reads and request building below.
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            StrictMode.setThreadPolicy(policy);
            if (pictures != null && pictures.size() > 0) {
                RequestBody attachmentBody = null;
                int counter = 0;
                for (int idx = 0; idx < pictures.size(); idx++) {
                    // Null entries are skipped and do not advance counter, so for the list [null,
                    // a.jpg, b.jpg] the sent part is built from a.jpg.
                    if (pictures.get(idx) != null) {
                        totalBytes += pictures.get(idx).length();
                        attachmentBody = RequestBody.create(MediaType.parse("multipart/form-data"), pictures.get(idx));

                        // only the first file is sent
                        if (counter == 0) {
                            picture = MultipartBody.Part.createFormData("picture", pictures.get(idx).getName(), attachmentBody);
                        }
                        counter++;
                    }
                }
            }

ApiService apiService = new ApiClient().apiService;
            // Tagging the call with 10017 matches the one code that onSuccess acts on.
            apiService.saveContribution(AppUtil.getApiHeaders(),parts , picture)
                    .enqueue(new ApiCallback<>(ContributionPresenter.this, 10017, context));

            return true;
        }

        @Override
        public void onPostExecute(Boolean isTrue) {
            super.onPostExecute(isTrue);
        }
    }


    public interface ContributionCallback {
        void onSuccess(ServerResponse response);

        void onError(ServerResponse response);

        void showMessage(String mesage);
    }
}
