/*
 * Downloads the list of sites from the server once per start and replaces the locally stored
 * SitesFound rows with it. onStartCommand resets responseCount and calls fetchSites, which queues
 * the request without waiting. The reply comes back through onSuccess or onError; both count it
 * and stop the service after the first reply. On a non-success status only the AppInfo from the
 * reply is stored, if there is one. START_STICKY and onTaskRemoved bring the service back after it
 * is killed or its task is removed.
 */
package com.valletia.gov.tdcptourism.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.orm.SugarRecord;
import app.core.network.ApiCallback;
import app.core.network.ApiClient;
import app.core.network.ServerResponseListener;
import app.core.util.AppUtil;

import com.valletia.gov.tdcptourism.api.response.ServerResponse;
import com.valletia.gov.tdcptourism.api.response.sites.SitesFound;
import com.valletia.gov.tdcptourism.api.response.sites.SitesResponse;
import com.valletia.gov.tdcptourism.api.response.sync.AppInfo;

import retrofit2.Call;

public class GetServerDataService extends Service implements ServerResponseListener {
    public String logTag = "Server data Service";
    public Context context = this;
    /**
     * Counts replies since the last onStartCommand; one reply is expected because only one request
     * is sent.
     */
    public int responseCount = 0;

    public GetServerDataService() {
    }

    public void fetchSites() {
        //Fetching sites data from server
        Call<SitesResponse> call = new ApiClient().apiService.allSites(AppUtil.getApiHeaders(), AppUtil.getRequestParams(context));
        // The request is tagged with 10002, the value onSuccess compares against getRequestCode()
        // to pick the sites branch.
        call.enqueue(new ApiCallback<>(this, 10002, context));

    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        Log.e(logTag, "Service started!");
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        responseCount = 0;
        fetchSites();
        // START_STICKY asks the system to recreate the service after it is killed, which sends
        // another fetch.
        return START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Stops this instance and starts a new one at once, so the fetch still runs after the user
        // swipes the app away.
        stopSelf();
        startService(new Intent(this, GetServerDataService.class));
    }

    @Override
    public void onDestroy() {
        Log.e(logTag, "Data fetched successfully");
    }

    @Override
    public void onSuccess(ServerResponse response) {
        if(response.getRequestCode() ==  10002){
            SitesResponse sitesResponse = (SitesResponse) response;
            if(sitesResponse.getStatus().equalsIgnoreCase("success")){
                // Old sites are deleted only on a success status, so a failed reply keeps the
                // previous list; saveInTx then writes the new list in one transaction.
                SugarRecord.deleteAll(SitesFound.class);
                SugarRecord.saveInTx(sitesResponse.getData().getResponsedata().getSitesFound());
            }
            else {
                if (response.getAppInfo()!=null) {
                    SugarRecord.deleteAll(AppInfo.class);
                    response.getAppInfo().save();
                }
            }
        }
        // Replies from both callbacks count toward the stop condition, so the service ends whether
        // the request worked or not.
        responseCount++;
        if (responseCount == 1){
            stopSelf();
        }
    }

    @Override
    public void onError(ServerResponse response) {
        responseCount++;
        if (responseCount == 1){
            stopSelf();
        }
    }
}
