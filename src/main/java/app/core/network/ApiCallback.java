/*
 * Turns Retrofit results into ServerResponse objects for a ServerResponseListener, stamping each
 * with the request code given at construction so one listener can tell its calls apart. A
 * successful response with a body replaces the stored AppInfo when the server sends one. For an
 * Activity context, that response reaches onSuccess only through AppUtil's update check. HTTP
 * errors and transport failures both go to onError with a message.
 */
package app.core.network;

import android.app.Activity;
import android.content.Context;

import app.callback.SimpleCallback;
import app.core.util.AppUtil;

import com.orm.SugarRecord;
import com.valletia.gov.tdcptourism.api.response.ServerResponse;
import com.valletia.gov.tdcptourism.api.response.sync.AppInfo;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiCallback<T>  implements Callback {

    public ServerResponseListener listener;
    public int requestCode;
    public Context context;

    public ApiCallback(ServerResponseListener listener, int requestCode, Context context) {
        this.listener = listener;
        this.requestCode = requestCode;
        this.context = context;
    }

    @Override
    public void onResponse(Call call, final Response response) {
        // A cancelled call reports nothing, so neither listener method runs.
        if (call.isCanceled())
            return;
        ServerResponse serverResponse = null;
        final ServerResponse finalServerResponse;
        if (response.isSuccessful() && response.body() != null) {
            ServerResponse body = (ServerResponse) response.body();
            body.setRequestCode(requestCode);
            if (body.getAppInfo() != null) {
                // Clearing the table first leaves the newly saved AppInfo as the only stored row.
                SugarRecord.deleteAll(AppInfo.class);
                body.getAppInfo().save();
            }
            finalServerResponse = body;
            if (context instanceof Activity) {
                AppUtil.checkAppUpdate(context, new SimpleCallback() {
                    @Override
                    public void run() {
                        listener.onSuccess(finalServerResponse);
                    }
                });
            } else {
                listener.onSuccess(finalServerResponse);
            }
        } else {
            // The message is the status text of the raw HTTP response; the error body is not read.
            String errorMsg = response.raw().message();
            serverResponse = new ServerResponse();
            serverResponse.setRequestCode(requestCode);
            serverResponse.setMessage(errorMsg);
            listener.onError(serverResponse);
        }
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        ServerResponse serverResponse = new ServerResponse();
        serverResponse.setRequestCode(requestCode);
        serverResponse.setThrowable(t);
        String message = t.getLocalizedMessage();
        // Connection and timeout problems arrive as IOException and get a fixed user-facing text
        // in place of the exception's own message.
        if (t instanceof IOException) {
            message = "No network available, please check your WiFi or data connection";
        }
        serverResponse.setMessage(message);
        listener.onError(serverResponse);
    }
}
