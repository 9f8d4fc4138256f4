/*
 * Process-wide application object that loads a native library and, when created, initializes Sugar
 * ORM, Firebase, the image loader, storage folders and log levels. Server endpoints, the API key
 * and two crypto keys come from native methods and are written into AppConfig along with the app's
 * signature hash. Lifecycle callbacks keep track of the resumed screen in currentActivity and,
 * when a data_update flag is set and the app is in the foreground, start the update service once
 * and clear the flag. The static instance field lets static helpers reach resources and
 * preferences.
 */
package com.valletia.gov.tdcptourism.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Environment;

import app.core.util.AppConfig;
import app.core.util.AppInitializer;
import app.core.util.AppUtil;
import app.core.util.PreferenceUtil;

import com.support.config.LogConfig;
import com.support.config.LogSettings;
import com.support.storage.StorageHelper;
import com.google.firebase.FirebaseApp;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.orm.SugarContext;
import support.startup.ProcessStarter;

import java.io.File;

public class TDCPApplication extends Application {
    static {
        // Runs when the class is first loaded, before any of the native methods below can be
        // called.
        System.loadLibrary("native-lib");
    }

    /**
     * Assigned in onCreate; getAppResources, setupStorage and the lifecycle callbacks dereference
     * it.
     */
    public static TDCPApplication instance;
    public Activity currentActivity;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Sugar ORM is set up here, earlier than onCreate, so records can be used as soon as the
        // base context is attached.
        SugarContext.init(this);
    }

    public static File dataDir;

    public final void setupStorage() {
        // The app-specific external directory is null when external storage is unavailable; the
        // internal files directory is then used instead.
        dataDir = instance.getApplicationContext().getExternalFilesDir(null);
        if (dataDir == null) {
            dataDir = instance.getApplicationContext().getFilesDir();
        }
        StorageHelper.setup(dataDir);
    }

    public static native String apikey();

    public static native String apiurl();

    public static native String baseurl();

    public static native String crypto1();

    public static native String crypto2();

    public static Resources getAppResources() {
        return instance.getResources();
    }

    public static boolean isAppInForeground() {
        ActivityManager.RunningAppProcessInfo appProcessInfo = new ActivityManager.RunningAppProcessInfo();
        // Fills the given object with the state of the calling process, so importance reflects
        // this app only.
        ActivityManager.getMyMemoryState(appProcessInfo);
        return appProcessInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void onInit() {}

    public final void initLibraries() {
        LogConfig.setLevel(8);
        LogSettings.setLevel(20);
    }

    public final void registerLifecycleCallbacks() {
        this.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            @Override
            public void onActivityResumed(Activity activity) {
                // The resumed screen becomes current; a pause clears it again.
                instance.currentActivity = activity;

                if(PreferenceUtil.getBoolean(instance, "data_update")) {
                    // Outside the foreground the flag stays set, so the update runs on a later
                    // resume.
                    if(!isAppInForeground()) {
                        return;
                    }

                    AppUtil.startUpdateService(activity);
                    // Clearing the flag after starting the service makes each flagged update run
                    // once.
                    PreferenceUtil.putBoolean(instance, false, "data_update");
                    AppUtil.showToast(instance, "Application data has been updated.");
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Cleared on every pause, so currentActivity is null between one screen pausing
                // and the next resuming.
                instance.currentActivity = null;
            }

            @Override
            public void onActivityStopped(Activity activity) {

            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Only the destroyed screen's own reference goes; the screen resumed before it
                // stays current.
                if (instance.currentActivity == activity)
                    instance.currentActivity = null;
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Callbacks are registered first, while instance is set on the next line.
        registerLifecycleCallbacks();
        instance = this;

        ProcessStarter.start(this);
        // Only an initial value: setupStorage below replaces it with the app's external or
        // internal files directory.
        dataDir = Environment.getDataDirectory();

        FirebaseApp.initializeApp(this);

        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(getApplicationContext());
        // Cached image files are named from the hash code of the image URI, and the disk cache is
        // capped at 50 * 1024 * 1024 bytes.
        config.diskCacheFileNameGenerator(new HashCodeFileNameGenerator()).diskCacheSize(50 * 1024 * 1024); // 50 Mb
        ImageLoader.getInstance().init(config.build());

        File theImages = new File(Environment.getExternalStorageDirectory().toString()+"/Android/data/com.valletia.gov.tdcptourism/.files/"+".images/");
        // mkdirs also creates the missing parent .files folder, so the check below normally finds
        // it present.
        if (!theImages.exists()) {
            theImages.mkdirs();
        }

        File theFolder = new File(Environment.getExternalStorageDirectory().toString()+"/Android/data/com.valletia.gov.tdcptourism/.files/");
        if (!theFolder.exists()) {
            theFolder.mkdirs();
        }

        setupStorage();
        initLibraries();
        // Empty here; a subclass can override it to add its own setup after storage and logging
        // are ready.
        onInit();

        // The crypto keys are in AppConfig before AppInitializer.initialize is called; the URLs
        // and API key below are set only after it returns.
        AppConfig.cryptoKey1 = crypto1();
        AppConfig.cryptoKey2 = crypto2();

        AppInitializer.initialize();

        AppConfig.baseUrl = baseurl();
        AppConfig.apiUrl = apiurl();
        AppConfig.apiKey = apikey();
        // Hash of this app's own signing signature, looked up by package name.
        AppConfig.signatureHash = AppUtil.getSignatureHash(this, this.getPackageName());
    }
}
