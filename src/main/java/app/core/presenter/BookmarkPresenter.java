/*
 * Fetches the bookmark list from the API, keeps a local copy with Sugar ORM and reports the
 * outcome to a BookmarkListener. loadBookmarks optionally shows a spinner, builds the request
 * parameters and enqueues the call with request code 10010; ApiCallback then routes the answer to
 * onSuccess or onError here. A success status with a non-null bookmark list replaces the stored
 * Bookmarks inside a CallbackTask, and the listener is told from its onFinish. Otherwise the
 * listener gets onError. listener must be set before a response arrives, because both paths call
 * it without a null check.
 */
package app.core.presenter;

import android.app.ProgressDialog;
import android.content.Context;
import android.widget.Toast;

import app.callback.TaskCallbacks;
import app.core.network.ApiCallback;
import app.core.network.ApiClient;
import app.core.network.ServerResponseListener;
import app.core.util.AppUtil;
import app.task.CallbackTask;

import com.orm.SugarRecord;
import com.valletia.gov.tdcptourism.api.response.ServerResponse;
import com.valletia.gov.tdcptourism.api.response.bookmark.BookmarkResponse;
import com.valletia.gov.tdcptourism.api.response.bookmark.Bookmarks;
import com.valletia.gov.tdcptourism.api.response.login.Profile;
import com.valletia.gov.tdcptourism.api.response.login.Social;

import java.util.Map;

import retrofit2.Call;

public class BookmarkPresenter implements Presenter, ServerResponseListener {

    public BookmarkListener listener;
    public Context context;
    public ProgressDialog progressDialog;

    public BookmarkPresenter(Context context) {
        this.context = context;
    }

    public void hideProgress() {
        if (progressDialog != null) progressDialog.dismiss();
    }

    @Override
    public void onError(ServerResponse response) {
        hideProgress();
        listener.onError(response);
    }

    /**
     * One dialog is created lazily and reused across calls, and the user cannot cancel it. It
     * stays up until hideProgress runs. The isShowing check avoids calling show on a dialog that
     * is already visible.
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
        if (!progressDialog.isShowing())
            progressDialog.show();
    }

    @Override
    public void onSuccess(final ServerResponse response) {
        // Only responses tagged 10010, the code loadBookmarks gives ApiCallback, are handled here;
        // any other code is ignored and leaves the dialog showing.
        if (response.getRequestCode() == 10010) {
            final BookmarkResponse bookmarkResponse = (BookmarkResponse) response;
            if (bookmarkResponse.getStatus().equalsIgnoreCase("success")
                    && bookmarkResponse.getData().getResponsedata().getBookmarks() != null) {
                new CallbackTask(new TaskCallbacks() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFinish() {
                        hideProgress();
                        listener.onBookmarksLoaded(bookmarkResponse);
                    }

                    @Override
                    public void runInBackground() {
                        // Deleting every stored bookmark before the transactional save makes the
                        // local table hold exactly the server's latest list rather than
                        // accumulating old rows.
                        SugarRecord.deleteAll(Bookmarks.class);
                        SugarRecord.saveInTx(bookmarkResponse.getData().getResponsedata().getBookmarks());
                    }
                }).execute();
            } else {
                hideProgress();
                listener.onError(response);
            }
        }
    }

    public void loadBookmarks(boolean showProgress) {
        try {
            if (showProgress) showProgress("Getting bookmarks...", 100);
            // The member_id and sn_profile_id keys are added only when a last stored Profile or
            // Social row exists; otherwise they are omitted.
            Map<String, String> params = AppUtil.getRequestParams(context);
            Social share = SugarRecord.last(Social.class);
            Profile profile = SugarRecord.last(Profile.class);
            if (profile != null) params.put("member_id", profile.getMemberId());
            if (share != null) params.put("sn_profile_id", share.getSnProfileId());
            ApiClient client = new ApiClient();
            Call<BookmarkResponse> call;
            call = client.apiService.favoriteListing(AppUtil.getApiHeaders(), params);
            call.enqueue(new ApiCallback<>(this, 10010, context));
        } catch (Exception e) {
            Toast.makeText(context, e.getLocalizedMessage(), Toast.LENGTH_SHORT).show();
        }
    }


    public interface BookmarkListener {

        void onBookmarksLoaded(BookmarkResponse response);

        void onError(ServerResponse response);
    }

}
