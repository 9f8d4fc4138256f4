/*
 * Handles the reply to the data sync request (code 10001). A successful reply with a payload wipes
 * the cached sync tables, saves the new lists and objects through Sugar ORM, rebuilds the
 * countries table when a list is sent, and sets the app_sync preference. The class also owns the
 * spinner shown while the sync runs: showProgress opens it, and either reply handler closes it
 * before the ResultCallback is told the outcome.
 */
package app.core.presenter;

import android.app.ProgressDialog;
import android.content.Context;

import app.core.network.ServerResponseListener;
import app.core.util.PreferenceUtil;

import com.valletia.gov.tdcptourism.api.response.ServerResponse;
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

import com.orm.SugarRecord;

public class ProgressSyncPresenter implements Presenter, ServerResponseListener {
    public Context context;
    public ResultCallback listener;
    public ProgressDialog progressDialog;

    public ProgressSyncPresenter(Context context) {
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
        // Other request codes close the spinner but reach no listener method.
        if (result.getRequestCode() == 10001) {
            SyncResponse sync = ((SyncResponse) result);

            // On success with a payload every synced table is cleared before saving, so the new data
            // replaces the old rows rather than adding to them.
            if (result.getStatus().equalsIgnoreCase("success") && sync.hasPayload()) {
                SugarRecord.deleteAll(Images.class);
                SugarRecord.deleteAll(Apis.class);
                SugarRecord.deleteAll(AppInfo.class);
                SugarRecord.deleteAll(ContactUs.class);
                SugarRecord.deleteAll(Timings.class);
                SugarRecord.deleteAll(Districts.class);
                SugarRecord.deleteAll(TourismTypes.class);
                SugarRecord.deleteAll(OtherTypes.class);
                SugarRecord.deleteAll(HotelRestaurant.class);
                // When data or responsedata is null, the cleared tables get no new rows.
                if (sync.getData() != null && sync.getData().getResponsedata() != null) {
                    // saveInTx writes each list in one database transaction.
                    SugarRecord.saveInTx(sync.getData().getResponsedata().getOtherTypes());
                    SugarRecord.saveInTx(sync.getData().getResponsedata().getHotelRestaurants());
                    // Contact-us, paths and app info are present: hasPayload checked them above.
                    SugarRecord.saveInTx(sync.getData().getResponsedata().getContactUs().getTimings());
                    SugarRecord.saveInTx(sync.getData().getResponsedata().getDistricts());

                    SugarRecord.saveInTx(sync.getData().getResponsedata().getTourismTypes());
                    sync.getData().getResponsedata().getContactUs().save();
                    sync.getData().getResponsedata().getPaths().getApis().save();
                    sync.getData().getResponsedata().getPaths().getImages().save();
                    sync.getData().getResponsedata().getAppInfo().save();

                    // CountriesTable is not in the wipe list above. It is cleared only when a new
                    // country list arrives, so a sync without one keeps the old countries.
                    if (sync.getData().getResponsedata().getCountries() != null) {
                        SugarRecord.deleteAll(CountriesTable.class);
                        // Each entry becomes a fresh CountriesTable row holding only its id, name
                        // and code. Example: a list of three countries leaves exactly three rows.
                        for (int i = 0; i < sync.getData().getResponsedata().getCountries().size(); i++) {
                            CountriesTable countriesTable = new CountriesTable();
                            countriesTable.setCountryId(sync.getData().getResponsedata().getCountries().get(i).getCountryId());
                            countriesTable.setCountryName(sync.getData().getResponsedata().getCountries().get(i).getCountryName());
                            countriesTable.setCountryCode(sync.getData().getResponsedata().getCountries().get(i).getCountryCode());
                            countriesTable.save();
                        }
                    }
                }

                // Records that a successful sync happened; set only when the status is "success" and
                // the payload was saved.
                PreferenceUtil.putBoolean(context, true, "app_sync");

            }
            // Called for every 10001 reply, including ones whose status is not success or that
            // carry no payload, so the listener must check the status itself.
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
     * Each call builds and shows a new dialog and replaces the field, so the reply handlers
     * dismiss only the most recent one; call it once per request.
     */
    public void showProgress(String message, int max) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage(message);
        progressDialog.setIndeterminate(false);
        progressDialog.setMax(max);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
}
