/*
 * Receives ApiCallback's results: parsed bodies on success, HTTP errors and failures on error.
 */
package app.core.network;

import com.valletia.gov.tdcptourism.api.response.ServerResponse;

public interface ServerResponseListener {
   void onSuccess(ServerResponse response);
   void onError(ServerResponse response);
}
