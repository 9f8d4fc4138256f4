/*
 * Uploads a suggested place, made of a map of form parts plus up to five pictures, and reports the
 * server's answer to a SuggestedPlaceCallback. A caller sets parts and callback, then executes a
 * SuggestedPlaceUploadTask with the picture files. The task's background step builds one multipart
 * field per picture and enqueues the call with request code 10015. The reply returns through
 * onSuccess or onError, which close the progress dialog and forward to the callback according to
 * the reply's status.
 */
package app.core.presenter;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.StrictMode;

import com.valletia.gov.tdcptourism.api.response.ServerResponse;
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
import app.databinding.ImageGalleryBinding;

public class SuggestedPlacePresenter implements Presenter, ServerResponseListener {
    public Context context;
    public SuggestedPlaceCallback callback;
    public ProgressDialog progressDialog;
    /**
     * Form fields sent with the pictures; the caller must fill this before executing the upload
     * task, because doInBackground passes it to saveSuggestedPlace as it stands.
     */
    public Map<String, RequestBody> parts;
    public ImageGalleryBinding suggestedPlace;

    public SuggestedPlacePresenter(Context context) {
        this.context = context;
    }

   @Override
    public void onSuccess(ServerResponse successResponse) {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        if (successResponse.getRequestCode() == 10015) {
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
    public class SuggestedPlaceUploadTask extends AsyncTask<Void, Integer, Boolean> implements ResponseMarker {

        /**
         * Sum of the lengths of the non-null files, including those beyond the fifth, reset to
         * zero at each run.
         */
        public long totalBytes;
        public ArrayList<File> pictures;

        public SuggestedPlaceUploadTask(ArrayList<File> pictures) {
            this.pictures = pictures;
        }

        @Override
        public void onProgressUpdate(Integer... values) {
        }

        @Override
        public Boolean doInBackground(Void... voids) {
            // One variable per form field. Slots with no file stay null and are passed as null to
            // saveSuggestedPlace, so two files fill picture_1 and picture_2 and leave the other
            // three null.
            MultipartBody.Part picture_1 = null;
            MultipartBody.Part picture_2 = null;
            MultipartBody.Part picture_3 = null;
            MultipartBody.Part picture_4 = null;
            MultipartBody.Part picture_5 = null;
            totalBytes = 0;
            StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder()
                    .permitAll().build();
            // Installs a permit-all StrictMode policy on this worker thread, so no StrictMode
            // check fires for the file reads and request building below.
            StrictMode.setThreadPolicy(policy);
            if (pictures != null && pictures.size() > 0) {
                RequestBody attachmentBody = null;
                int counter = 0;
                for (int idx = 0; idx < pictures.size(); idx++) {
                    // Null entries are skipped without advancing counter, so the list [a, null, b]
                    // yields pictures[0] from a and pictures[1] from b. Files after the fifth
                    // non-null one still add to totalBytes and get a body built, but no part, so
                    // six files send five.
                    if (pictures.get(idx) != null) {
                        totalBytes += pictures.get(idx).length();
                        attachmentBody = RequestBody.create(MediaType.parse("multipart/form-data"), pictures.get(idx));

                        // up to five files are sent, one per form field
                        if (counter == 0) {
                            picture_1 = MultipartBody.Part.createFormData("pictures[0]", pictures.get(idx).getName(), attachmentBody);
                        } else if (counter == 1) {
                            picture_2 = MultipartBody.Part.createFormData("pictures[1]", pictures.get(idx).getName(), attachmentBody);
                        } else if (counter == 2) {
                            picture_3 = MultipartBody.Part.createFormData("pictures[2]", pictures.get(idx).getName(), attachmentBody);
                        } else if (counter == 3) {
                            picture_4 = MultipartBody.Part.createFormData("pictures[3]", pictures.get(idx).getName(), attachmentBody);
                        } else if (counter == 4) {
                            picture_5 = MultipartBody.Part.createFormData("pictures[4]", pictures.get(idx).getName(), attachmentBody);
                        }
                        counter++;
                    }
                }
            }

            ApiService apiService = new ApiClient().apiService;
            // The call is tagged with 10015, the one code onSuccess acts on.
            apiService.saveSuggestedPlace(AppUtil.getApiHeaders(),parts , picture_1 , picture_2 , picture_3 , picture_4 , picture_5)
                    .enqueue(new ApiCallback<>(SuggestedPlacePresenter.this, 10015, context));

            // Returns true as soon as the call is enqueued, so the value says nothing about
            // whether the upload succeeded; that outcome arrives later through the listener
            // methods.
            return true;
        }

        @Override
        public void onPostExecute(Boolean isTrue) {
            super.onPostExecute(isTrue);
        }
    }

    public interface SuggestedPlaceCallback {
        void onSuccess(ServerResponse response);

        void onError(ServerResponse response);

        void showMessage(String mesage);
    }
}
