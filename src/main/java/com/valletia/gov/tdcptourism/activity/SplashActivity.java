/*
 * Runs the launch screen: it plays a fade-in animation, asks for location, camera and storage
 * permissions (plus foreground service on Android P and later), then either downloads the full
 * reference data set or checks the app version, and finally opens the home or landing screen.
 * Server replies arrive through onSuccess and onError, told apart by request code 10001 for the
 * data sync and 10014 for the version check. The stored flag app_sync records whether a sync has
 * finished. checkSyncAndProceed reads that flag to choose between opening the app and showing a
 * retry dialog, whose answer comes back through onToggle. A one-time reset keyed on KEY_SYNC_13
 * clears the login and sync flags before anything else runs.
 */
package com.valletia.gov.tdcptourism.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.databinding.DataBindingUtil;

import app.callback.BoolCallback;
import app.callback.SimpleCallback;
import app.core.network.ApiCallback;
import app.core.network.ApiClient;
import app.core.network.ServerResponseListener;
import app.core.presenter.SimplePresenter;
import app.core.util.AppConstants;
import app.core.util.AppUtil;
import app.core.util.InstanceIdListener;
import app.core.util.PreferenceUtil;
import app.databinding.BottomLoaderBindingBase;

import com.google.firebase.iid.FirebaseInstanceId;
import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.api.response.ServerResponse;
import com.valletia.gov.tdcptourism.api.response.checkversion.CheckVersionResponse;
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
import com.valletia.gov.tdcptourism.base.BaseActivity;

import com.orm.SugarRecord;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

import java.util.List;

public class SplashActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks, ServerResponseListener, BoolCallback {
    /**
     * Set by initBinding in onCreate; every callback below toggles its bottom loader, so it must
     * exist before any request is sent.
     */
    public BottomLoaderBindingBase binding;
    public SimplePresenter viewModel;
    /**
     * Set to this activity in onCreate; syncData and checkAppVersion cast it back to Activity to
     * hide the keyboard.
     */
    public Context activityContext;
    /**
     * Rebuilt on every run of methodRequiresPermission; the list depends on the platform version.
     */
    public String[] permissions = null;

    /**
     * Requests the full data set under request code 10001 and shows the bottom loader, which
     * onSuccess or onError hides again when the reply arrives.
     */
    public void syncData() {

        AppUtil.hideKeyboard((Activity) activityContext);

        binding.llBottomLoading.setVisibility(View.VISIBLE);
        new ApiClient().apiService.syncStructure(AppUtil.getApiHeaders(), AppUtil.getRequestParams(this)).enqueue(new ApiCallback<>(this, 10001, activityContext));
    }

    /**
     * Builds a rationale with each denied permission on its own line and shows a settings dialog
     * with request code 10. For example, denying CAMERA and ACCESS_FINE_LOCATION gives the
     * ask-again text followed by those two names. Returning from the settings screen lands in
     * onActivityResult, which reruns the permission check.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        String deniedPermissions = "";
        if (perms != null) {
            for (int i = 0; i < perms.size(); i++) {
                deniedPermissions = deniedPermissions + perms.get(i) + "\n";
            }
        }

        String permissionAskAgainError = getString(R.string.rationale_ask_again) + "\n"
                + deniedPermissions;

        String title = getString(R.string.title_settings_dialog);
        String settings = getString(R.string.setting);
        String cancel = getString(R.string.cancel);

        new AppSettingsDialog.Builder(this).setRationale(permissionAskAgainError).setTitle(title)
                .setPositiveButton(settings).setNegativeButton(cancel).setRequestCode(10).build().show();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d("Splash", "Launched");

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.initActivity(savedInstanceState, this);

        // Runs until KEY_SYNC_13 is stored. It clears user_login and app_sync so the user logs in
        // again and the data is synced afresh, then stores KEY_SYNC_13 so later launches skip this
        // block.
        if (!PreferenceUtil.getBoolean(this, "KEY_SYNC_13")) {
            PreferenceUtil.putBoolean(this, false, "user_login");
            PreferenceUtil.putBoolean(this, false, "app_sync");
            PreferenceUtil.putBoolean(this, true, "new_app_sync");

            PreferenceUtil.putBoolean(this, true, "KEY_SYNC_11");

            PreferenceUtil.putBoolean(this, true, "KEY_SYNC_13");

            AppUtil.logout(this, false);
        }

        activityContext = this;
        // Must come before the app_sync check and the animation, since both use the binding.
        initBinding();

        // With data already stored, the loader stays hidden unless a later request shows it.
        if (PreferenceUtil.getBoolean(this, "app_sync")) {
            binding.llBottomLoading.setVisibility(View.GONE);
        }
        // The rest of the launch flow starts when this animation ends, not here.
        startSplashAnimation();
        // The instance ID result goes to InstanceIdListener; the splash flow does not wait for it.
        FirebaseInstanceId.getInstance().getInstanceId().addOnCompleteListener(new InstanceIdListener());
    }

    public void checkAppVersion() {
        AppUtil.hideKeyboard((Activity) activityContext);
        binding.llBottomLoading.setVisibility(View.VISIBLE);
        // Sends the version code and the device type to the version check; its response is handled under
        // request code 10014.
        new ApiClient().apiService.checkVersion(AppUtil.getApiHeaders(), AppConstants.VERSION_CODE, AppConstants.DEVICE_TYPE).enqueue(new ApiCallback<>(this, 10014, activityContext));
    }

    /**
     * Static entry point that the animation listener uses to reach the private permission check.
     */
    public static void retryPermissions(SplashActivity splashActivity) {
        splashActivity.methodRequiresPermission();
    }

    /**
     * Annotated with code 10, the same code used for the request and the settings dialog. This
     * lets the permission library call the method again once every requested permission is
     * granted.
     */
    @AfterPermissionGranted(10)
    private void methodRequiresPermission() {

        // On Android P and later FOREGROUND_SERVICE is added, so all five permissions must be held
        // before the flow goes on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            permissions = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION", "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.FOREGROUND_SERVICE"};
        } else
            permissions = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.ACCESS_COARSE_LOCATION"};

        if (permissions != null) {
            if (EasyPermissions.hasPermissions(this, permissions)) {
                checkLocationAndSync();
            } else {
                EasyPermissions.requestPermissions(this, "Application requires following permissions to work properly", 10, permissions);
            }
        }
    }

    /**
     * Any failed request, sync or version check, hides the loader and goes through
     * checkSyncAndProceed(true), so the update check runs before the app chooses between home and
     * the retry dialog. Only a failed sync shows the server message.
     */
    @Override
    public void onError(ServerResponse serverResponse) {

        AppUtil.startServerDataSyncIfEmpty(this);
        binding.llBottomLoading.setVisibility(View.GONE);

        if (serverResponse.getRequestCode() == 10001) {
            AppUtil.showSnackbar(binding.rootLayout, serverResponse.getMessage());
        }
        checkSyncAndProceed(true);
    }

    @Override
    public void onToggle(boolean networkAvailable) {
        // The retry dialog reports whether the network is now available: true retries the sync,
        // false goes on with whatever data is stored, or shows the dialog again.
        if (networkAvailable) {
            AppUtil.startServerDataSyncIfEmpty(this);
            syncData();
        } else {
            checkSyncAndProceed(true);
        }
    }

    /**
     * Left empty: when every permission is granted, the library runs methodRequiresPermission
     * through its annotation instead.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
    }

    /**
     * Dispatches on the request code. 10014 is the version check sent when data is already synced,
     * and 10001 is the full data sync.
     */
    @Override
    public void onSuccess(ServerResponse serverResponse) {

        AppUtil.startServerDataSyncIfEmpty(this);
        binding.llBottomLoading.setVisibility(View.GONE);

        // After a successful version check, this only proceeds when data is already synced. A
        // failed check, or one without app info, goes on as a version check error does.
        if (serverResponse.getRequestCode() == 10014) {
            if (serverResponse.getStatus().equalsIgnoreCase("success") && ((CheckVersionResponse) serverResponse).getAppInfo() != null) {
                if (PreferenceUtil.getBoolean(this, "app_sync")) {
                    checkSyncAndProceed(false);
                }
            } else
                checkSyncAndProceed(true);
        }

        // On success with a payload, the stored tables are replaced by the server's data and
        // app_sync is set. Otherwise only AppInfo may be updated.
        if (serverResponse.getRequestCode() == 10001) {

            SyncResponse syncResponse = (SyncResponse) serverResponse;
            if (serverResponse.getStatus().equalsIgnoreCase("success") && syncResponse.hasPayload()) {
                // The old rows are cleared before the new data arrives.
                SugarRecord.deleteAll(Images.class);
                SugarRecord.deleteAll(Apis.class);
                SugarRecord.deleteAll(AppInfo.class);
                SugarRecord.deleteAll(ContactUs.class);
                SugarRecord.deleteAll(Timings.class);

                SugarRecord.deleteAll(TourismTypes.class);
                SugarRecord.deleteAll(Districts.class);
                SugarRecord.deleteAll(OtherTypes.class);
                SugarRecord.deleteAll(HotelRestaurant.class);

                if (syncResponse.getData() != null) {
                    if (syncResponse.getData().getResponsedata() != null) {
                        SugarRecord.saveInTx(syncResponse.getData().getResponsedata().getOtherTypes());
                        SugarRecord.saveInTx(syncResponse.getData().getResponsedata().getHotelRestaurants());
                        // getContactUs() is present: hasPayload checked it above.
                        SugarRecord.saveInTx(syncResponse.getData().getResponsedata().getContactUs().getTimings());
                        SugarRecord.saveInTx(syncResponse.getData().getResponsedata().getDistricts());
                        SugarRecord.saveInTx(syncResponse.getData().getResponsedata().getTourismTypes());

                        syncResponse.getData().getResponsedata().getContactUs().save();
                        syncResponse.getData().getResponsedata().getPaths().getApis().save();
                        syncResponse.getData().getResponsedata().getPaths().getImages().save();
                        syncResponse.getData().getResponsedata().getAppInfo().save();

                        // Countries are replaced only when the server sends a list; without one
                        // the stored countries stay. Example: a list of three countries deletes
                        // all stored rows and saves three new ones.
                        if (syncResponse.getData().getResponsedata().getCountries() != null) {
                            SugarRecord.deleteAll(CountriesTable.class);

                            for (int i = 0; i < syncResponse.getData().getResponsedata().getCountries().size(); i++) {
                                // Copies the id, name and code into a new CountriesTable row for
                                // each server entry rather than saving the server objects.
                                CountriesTable countryList = new CountriesTable();
                                countryList.setCountryId(syncResponse.getData().getResponsedata().getCountries().get(i).getCountryId());
                                countryList.setCountryName(syncResponse.getData().getResponsedata().getCountries().get(i).getCountryName());
                                countryList.setCountryCode(syncResponse.getData().getResponsedata().getCountries().get(i).getCountryCode());
                                countryList.save();
                            }
                        }

                    }
                }
                // Set only after everything is saved, so the next launch takes the version-check
                // path instead of syncing again.
                PreferenceUtil.putBoolean(this, true, "app_sync");
            } else {

                // A non-success sync, or one without data, still keeps any AppInfo the server sent,
                // replacing the stored row.
                if (serverResponse.getAppInfo() != null) {
                    SugarRecord.deleteAll(AppInfo.class);
                    serverResponse.getAppInfo().save();
                }
            }

            // A non-success sync or one without data leaves app_sync unchanged, so a first-run
            // failure ends in the retry dialog.
            checkSyncAndProceed(false);
        }
    }

    /**
     * With isError true, the app update check runs first and the decision is made only in its
     * callback; with false, the decision is made at once. Either way, synced data opens the app
     * and no data shows the retry dialog, with this activity as the BoolCallback that gets the
     * answer in onToggle.
     */
    public void checkSyncAndProceed(boolean isError) {
        if (isError) {
            AppUtil.checkAppUpdate(this, new SimpleCallback() {
                @Override
                public void run() {
                    if (PreferenceUtil.getBoolean(SplashActivity.this, "app_sync"))
                        openHome();
                    else
                        AppUtil.showRetryDialog(SplashActivity.this, true,
                                "Please make sure you are connected to network for syncing application.", SplashActivity.this);
                }
            });
        } else {
            if (PreferenceUtil.getBoolean(SplashActivity.this, "app_sync"))
                openHome();
            else
                AppUtil.showRetryDialog(SplashActivity.this, true,
                        "Please make sure you are connected to network for syncing application.", SplashActivity.this);
        }
    }

    /**
     * Request code 1002 resumes the sync decision. Any other result, including the settings
     * dialog's code 10, reruns the permission check, so a user who granted permissions in settings
     * carries on.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1002) {
            checkSyncAndProceed(false);
        } else
            methodRequiresPermission();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Hands the grant result to the permission helper, which calls back onPermissionsGranted
        // or onPermissionsDenied and the method annotated with code 10.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * The stored user_login flag decides between the sliding home screen and the landing screen.
     */
    public void openHome() {
        if (PreferenceUtil.getBoolean(this, "user_login"))
            AppUtil.startActivity(this, SlidingHomeActivity.class, true);
        else
            AppUtil.openLandingActivity(this);
    }

    /**
     * The presenter is created with this activity and bound to the layout as its view model.
     */
    public void initBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);
        viewModel = new SimplePresenter(this);
        binding.setViewModel(viewModel);
    }

    /**
     * Fades the root layout in over 3000 ms. When the animation ends the permission check starts,
     * so the splash is always shown for the full animation before any request is sent.
     */
    public void startSplashAnimation() {
        Animation animFadein = AnimationUtils.loadAnimation(this, R.anim.custom_fadein_translation);
        animFadein.setDuration(3000L);
        binding.rootLayout.startAnimation(animFadein);

        animFadein.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                retryPermissions(SplashActivity.this);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Goes on only when the location tracker reports that a location can be got; otherwise this
     * method does nothing more. With network, an unsynced app downloads the data and a synced one
     * checks the version. Without network, the update check runs and then stored data is used, or
     * the retry dialog shows.
     */
    public void checkLocationAndSync() {

        if (gpsTracker != null) {
            gpsTracker.getLocation();
        }

        if (gpsTracker.canGetLocation()) {
            if (AppUtil.isNetworkAvailable(this)) {
                if (!PreferenceUtil.getBoolean(this, "app_sync")) {
                    AppUtil.startServerDataSyncIfEmpty(this);
                    syncData();
                } else
                    checkAppVersion();
            } else {
                checkSyncAndProceed(true);
            }
        }
    }
}
