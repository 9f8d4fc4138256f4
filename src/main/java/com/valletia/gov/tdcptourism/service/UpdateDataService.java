/*
 * Refreshes two sets of local data in parallel: the site list and the app's structure tables, such
 * as images, APIs, app info, contact details, timings, districts, tourism types, other types,
 * hotels and restaurants, and countries. onCreate moves the service to the foreground on Android O
 * and above. onStartCommand then resets responseCount and queues both requests. Each reply arrives
 * in onSuccess or onError, which tell them apart by request code; after two replies in either
 * callback the service stops. After a full structure save, the data_update preference and a toast
 * tell the user that new data is available.
 */
package com.valletia.gov.tdcptourism.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.orm.SugarRecord;
import app.core.network.ApiCallback;
import app.core.network.ApiClient;
import app.core.network.ServerResponseListener;
import app.core.util.PreferenceUtil;
import app.core.util.AppUtil;

import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.api.response.ServerResponse;
import com.valletia.gov.tdcptourism.api.response.sites.SitesFound;
import com.valletia.gov.tdcptourism.api.response.sites.SitesResponse;
import com.valletia.gov.tdcptourism.api.response.sync.Apis;
import com.valletia.gov.tdcptourism.api.response.sync.AppInfo;
import com.valletia.gov.tdcptourism.api.response.sync.ContactUs;
import com.valletia.gov.tdcptourism.api.response.sync.CountriesTable;
import com.valletia.gov.tdcptourism.api.response.sync.Districts;
import com.valletia.gov.tdcptourism.api.response.sync.HotelRestaurant;
import com.valletia.gov.tdcptourism.api.response.sync.Images;
import com.valletia.gov.tdcptourism.api.response.sync.OtherTypes;
import com.valletia.gov.tdcptourism.api.response.sync.SyncResponse;
import com.valletia.gov.tdcptourism.api.response.sync.Timings;
import com.valletia.gov.tdcptourism.api.response.sync.TourismTypes;
import com.valletia.gov.tdcptourism.base.TDCPApplication;

import retrofit2.Call;

public class UpdateDataService extends Service implements ServerResponseListener {
    public String logTag = "Update data Service";
    public Context context = this;
    /**
     * Replies counted since the last start; the service stops when this reaches two, one for each
     * request sent in onStartCommand.
     */
    public int responseCount = 0;

    public UpdateDataService() {
    }

    public void fetchSites() {
        //Fetching sites data from server
        Call<SitesResponse> call = new ApiClient().apiService.allSites(AppUtil.getApiHeaders(), AppUtil.getRequestParams(context));
        // Tagged 10002, the value matched by the sites branch in onSuccess.
        call.enqueue(new ApiCallback<>(this, 10002, context));

    }

    public void fetchStructure() {
        Call<SyncResponse> call = new ApiClient().apiService.syncStructure(AppUtil.getApiHeaders(), AppUtil.getRequestParams(context));
        // Tagged 10001, the value matched by the structure branch in onSuccess.
        call.enqueue(new ApiCallback<SyncResponse>(this, 10001, context));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        Log.e(logTag, "Service started!");

        // Runs before onStartCommand, so the foreground notification is shown before the network
        // requests are queued.
        startForegroundNotification();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Reset on each start so that the count of two applies to the requests sent by this start.
        responseCount = 0;
        fetchSites();
        // Both calls are queued without waiting, so the two replies can arrive in either order;
        // onSuccess handles each on its own.
        fetchStructure();
        return START_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        stopSelf();
        // Restarts the service when its task is removed so the update still finishes.
        startService(new Intent(this, UpdateDataService.class));
    }

    @Override
    public void onDestroy() {
        Log.e(logTag, "Data fetched successfully");
    }

    public void startForegroundNotification() {
        //Runs the service in the foreground on Android O and above
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            String CHANNEL_ID = "Punjab Tourism";
            // On O and above a notification needs a channel; this one is shown to the user as
            // "Sending Unsent Data" with default importance.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    "Sending Unsent Data",
                    NotificationManager.IMPORTANCE_DEFAULT);

            ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);

            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
            Notification notification = notificationBuilder.setSmallIcon(R.drawable.notification_icon)
                    .setContentTitle("")
                    .setContentText("")
                    .build();

            // Moves the service to the foreground with notification id 1, which must not be zero;
            // the title and text are empty, so only the small icon shows.
            startForeground(1, notification);
        }
    }

    @Override
    public void onSuccess(ServerResponse response) {
        if(response.getRequestCode() ==  10002){
            SitesResponse sitesResponse = (SitesResponse) response;
            // The stored site list is replaced only when the status is success.
            if(sitesResponse.getStatus().equalsIgnoreCase("success")){
                SugarRecord.deleteAll(SitesFound.class);
                SugarRecord.saveInTx(sitesResponse.getData().getResponsedata().getSitesFound());
            }
        }
        if(response.getRequestCode() ==  10001){
            SyncResponse syncResponse = (SyncResponse) response;
            // hasPayload is checked together with the status, so a successful reply without a
            // payload leaves the existing tables untouched.
            if(response.getStatus().equalsIgnoreCase("success") && syncResponse.hasPayload()){
                // All nine tables are cleared when the status is success and the reply holds its
                // payload; otherwise the stored rows stay until the next sync.
                SugarRecord.deleteAll(Images.class);
                SugarRecord.deleteAll(Apis.class);
                SugarRecord.deleteAll(AppInfo.class);
                SugarRecord.deleteAll(ContactUs.class);
                SugarRecord.deleteAll(Timings.class);
                SugarRecord.deleteAll(Districts.class);
                SugarRecord.deleteAll(TourismTypes.class);
                SugarRecord.deleteAll(OtherTypes.class);
                SugarRecord.deleteAll(HotelRestaurant.class);

                // Save tables
                if (syncResponse.getData()!=null && syncResponse.getData().getResponsedata()!=null) {
                    SugarRecord.saveInTx(syncResponse.getData().getResponsedata().getOtherTypes());
                    SugarRecord.saveInTx(syncResponse.getData().getResponsedata().getHotelRestaurants());
                    // Timings are nested inside ContactUs, so they are saved from it before
                    // ContactUs itself is saved as one row below.
                    SugarRecord.saveInTx(syncResponse.getData().getResponsedata().getContactUs().getTimings());
                    SugarRecord.saveInTx(syncResponse.getData().getResponsedata().getDistricts());
                    SugarRecord.saveInTx(syncResponse.getData().getResponsedata().getTourismTypes());

                    // These four objects are single records, so each is saved with its own save()
                    // call rather than with saveInTx.
                    syncResponse.getData().getResponsedata().getContactUs().save();
                    syncResponse.getData().getResponsedata().getPaths().getApis().save();
                    syncResponse.getData().getResponsedata().getPaths().getImages().save();
                    syncResponse.getData().getResponsedata().getAppInfo().save();

                    // Countries are replaced only when the reply contains a list; when it is null,
                    // the stored countries stay.
                    if (syncResponse.getData().getResponsedata().getCountries()!=null) {
                        SugarRecord.deleteAll(CountriesTable.class);
                        for (int i = 0; i < syncResponse.getData().getResponsedata().getCountries().size(); i++) {
                            // Each server country is copied field by field into a new
                            // CountriesTable row and saved on its own; a list of three entries
                            // gives three inserts.
                            CountriesTable countriesTable = new CountriesTable();
                            countriesTable.setCountryId(syncResponse.getData().getResponsedata().getCountries().get(i).getCountryId());
                            countriesTable.setCountryName(syncResponse.getData().getResponsedata().getCountries().get(i).getCountryName());
                            countriesTable.setCountryCode(syncResponse.getData().getResponsedata().getCountries().get(i).getCountryCode());
                            countriesTable.save();
                        }
                    }

                    // Once the data is saved, the data_update flag is stored as false when the app
                    // is in the foreground, because the user is told at once by a toast. It is
                    // stored as true otherwise.
                    if (TDCPApplication.isAppInForeground()){
                        PreferenceUtil.putBoolean(this, false, "data_update");
                        AppUtil.showToast(this, "Application data has been updated.");
                    } else {
                        PreferenceUtil.putBoolean(this, true, "data_update");
                    }
                }
            }
        }
        // Counted in every case, including replies whose status was not success.
        responseCount++;
        if (responseCount == 2){
            stopSelf();
        }
    }

    @Override
    public void onError(ServerResponse response) {
        // Errors count too, so one failed request plus one successful reply still reaches two and
        // stops the service.
        responseCount++;
        if (responseCount == 2){
            stopSelf();
        }
    }
}
