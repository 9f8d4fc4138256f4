/*
 * Static helpers that the screens call directly. They build request headers and base parameters,
 * check connectivity, show snackbars, toasts and dialogs, start activities and external apps, log
 * out, start the data services, check for forced updates, pick map pins, format dates and load
 * images. Only two static fields hold shared state: the instance-id token, which is set from
 * outside, and a lazily built image-options object that loadImage reuses. Several helpers start
 * activities for result with the fixed request codes 1002, 1003 and 1004, and the calling screens
 * receive those results in onActivityResult.
 */
package app.core.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import app.callback.BoolCallback;
import app.callback.SimpleCallback;
import app.callback.Tag;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.material.snackbar.Snackbar;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.orm.SugarRecord;
import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.activity.LandingActivity;
import com.valletia.gov.tdcptourism.activity.SiteDetailActivity;
import com.valletia.gov.tdcptourism.api.response.bookmark.Bookmarks;
import com.valletia.gov.tdcptourism.api.response.contributelist.ContributeImages;
import com.valletia.gov.tdcptourism.api.response.guestlogin.GuestDetail;
import com.valletia.gov.tdcptourism.api.response.login.Profile;
import com.valletia.gov.tdcptourism.api.response.login.Social;
import com.valletia.gov.tdcptourism.api.response.sites.SitesFound;
import com.valletia.gov.tdcptourism.api.response.suggestedplace.SuggestedSpot;
import com.valletia.gov.tdcptourism.api.response.sync.AppInfo;
import com.valletia.gov.tdcptourism.service.GetServerDataService;
import com.valletia.gov.tdcptourism.service.UpdateDataService;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Static helpers shared by the screens: request headers and parameters, dialogs, navigation,
 * session, images and the background data services.
 */
public class AppUtil {

    /** The Firebase instance-id token, filled by InstanceIdListener. */
    public static String instanceIdToken;

    /**
     * getImageOptions builds this on first use and returns the same object afterwards, with both
     * in-memory and on-disk caching turned on.
     */
    public static DisplayImageOptions imageOptions;

    /**
     * api-key is the only header. A null AppConfig.apiKey is sent as an empty value rather than
     * left out of the map.
     */
    public static Map<String, String> getApiHeaders() {
        Map<String, String> headers = new HashMap<>();
        headers.put("api-key", AppConfig.apiKey == null ? "" : AppConfig.apiKey);
        return headers;
    }

    /** The parameters every request carries; a new map each time, since callers add to it. */
    public static Map<String, String> getRequestParams(Context context) {
        // Four fixed entries come from AppConstants, for example version_code "15" and
        // operating_system "android". Callers then add their own keys to this map.
        Map<String, String> params = new HashMap<>();
        params.put("request_key", AppConstants.REQUEST_KEY);
        params.put("version_code", AppConstants.VERSION_CODE);
        params.put("version_name", AppConstants.VERSION_NAME);
        params.put("operating_system", AppConstants.DEVICE_TYPE);
        return params;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network both count as offline, and so does a
        // network that exists but is not connected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void showSnackbar(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void hideKeyboard(Activity activity) {
        // The helper acts only when some view in the activity has focus, because that view
        // supplies the window token passed to hideKeyboardForView.
        View view = activity.getCurrentFocus();
        if (view != null) {
            hideKeyboardForView(activity, view);
        }
    }

    public static void hideKeyboardForView(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Flag 0 hides the soft keyboard without conditions for the window that holds the given
        // view.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * A dialog that cannot be dismissed by touch: retrying reports whether the network is now
     * available; cancelling also finishes the activity when finishOnCancel is set.
     */
    public static void showRetryDialog(final Activity activity, final boolean finishOnCancel, String message, final BoolCallback callback) {
        // Retry does not repeat the failed work. It passes the fresh connectivity result to the
        // callback, which decides what to do next, and either button closes the dialog.
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("Retry", (dialog, which) -> callback.onToggle(isNetworkAvailable(activity)))
                .setNegativeButton("Cancel", (dialog, which) -> {
                    if (finishOnCancel) {
                        activity.finish();
                    }
                })
                .show();
    }

    /** Exit confirmation: yes finishes the activity. */
    public static void showDialogWithMessage(final Activity activity, String message) {
        // No has a null listener, so it only closes the dialog and the activity stays open.
        new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton("Yes", (dialog, which) -> activity.finish())
                .setNegativeButton("No", null)
                .show();
    }

    /** Closes the site feedback dialog. */
    public static void onDialogConfirm(SiteDetailActivity activity, EditText editText, Tag tag, Dialog dialog, View view) {
        // The keyboard is hidden against the feedback field first. Then the activity's
        // feedback-showing flag is cleared before the dialog is cancelled.
        hideKeyboardForView(activity, editText);
        SiteDetailActivity.setFeedbackShowing(activity, false);
        dialog.cancel();
    }

    public static void startActivity(Context context, Class<?> activityClass, boolean finish) {
        context.startActivity(new Intent(context, activityClass));
        // finish applies only when the context is an Activity. With any other context the new
        // screen opens and nothing is finished.
        if (finish && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    public static void openLandingActivity(Activity activity) {
        startActivity(activity, LandingActivity.class, true);
    }

    /** Removes the signed-in user's data; with openLanding the landing screen replaces the task. */
    public static void logout(Activity activity, boolean openLanding) {
        // Deletes the stored profile, social, guest, bookmark, suggested-spot and
        // contributed-image records. Stored sites are left in place.
        SugarRecord.deleteAll(Profile.class);
        SugarRecord.deleteAll(Social.class);
        SugarRecord.deleteAll(GuestDetail.class);
        SugarRecord.deleteAll(Bookmarks.class);
        SugarRecord.deleteAll(SuggestedSpot.class);
        SugarRecord.deleteAll(ContributeImages.class);
        // Both flags are cleared, so the stored preferences no longer mark a user or a guest as
        // signed in.
        PreferenceUtil.putBoolean(activity, false, "user_login");
        PreferenceUtil.putBoolean(activity, false, "is_guest");
        if (openLanding) {
            Intent intent = new Intent(activity, LandingActivity.class);
            // NEW_TASK together with CLEAR_TASK removes every existing activity in the task, so
            // Back cannot return to the screens that were open before logout.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();
        }
    }

    public static void openDirections(Context context, double fromLat, double fromLng, double toLat, double toLng) {
        // Coordinates are joined with Java's default double formatting, for example
        // saddr=31.5,74.3. Whichever maps app or browser handles the VIEW intent shows the route.
        Uri uri = Uri.parse("http://maps.google.com/maps?saddr=" + fromLat + "," + fromLng + "&daddr=" + toLat + "," + toLng);
        context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }

    /** The dialler, for result 1004, which releases the screens' call guard. */
    public static void dialPhone(Activity activity, String phone) {
        // ACTION_DIAL opens the dialler with the number filled in. It places no call and needs no
        // call permission.
        activity.startActivityForResult(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)), 1004);
    }

    /** The mail app, for result 1003 from an activity, which releases the screens' e-mail guard. */
    public static void sendEmail(Context context, String[] to, String subject) {
        // A mailto: URI with no address limits the handlers to e-mail apps. The recipients travel
        // in EXTRA_EMAIL instead.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, to);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        // Only an activity can receive a result. From any other context the mail app starts
        // without the 1003 result.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, 1003);
        } else {
            context.startActivity(intent);
        }
    }

    /** Starts GetServerDataService when no sites are stored yet. */
    public static void startServerDataSyncIfEmpty(Context context) {
        // The download starts only when no site is stored. Once any site has been saved, this
        // helper no longer starts it.
        if (SugarRecord.count(SitesFound.class) == 0) {
            context.startService(new Intent(context, GetServerDataService.class));
        }
    }

    public static void startUpdateService(Activity activity) {
        Intent intent = new Intent(activity, UpdateDataService.class);
        // From Android O onward the service is started as a foreground service. The platform then
        // expects it to call startForeground soon after starting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            activity.startForegroundService(intent);
        } else {
            activity.startService(intent);
        }
    }

    /**
     * Compares the stored AppInfo with this version. A newer version with force_update set shows
     * a dialog that leads to the store and does not go on; otherwise the callback runs.
     */
    public static void checkAppUpdate(Context context, SimpleCallback callback) {
        AppInfo info = SugarRecord.first(AppInfo.class);
        // An update is forced only when the stored version code is above the built-in 15 and
        // force_update is "1" or "true" in any case. For example, code 16 with "TRUE" is forced,
        // while code 16 with "0" or code 15 with "1" is not.
        boolean forced = info != null && info.getVersionCode() > Integer.parseInt(AppConstants.VERSION_CODE)
                && ("1".equals(info.getForceUpdate()) || "true".equalsIgnoreCase(info.getForceUpdate()));
        // Without an Activity no dialog can be shown, so even a forced update falls through to the
        // callback.
        if (!forced || !(context instanceof Activity)) {
            callback.run();
            return;
        }
        final Activity activity = (Activity) context;
        // The dialog cannot be cancelled, and its only button opens the store entry for result
        // 1002. On this path the callback is not run.
        new AlertDialog.Builder(activity)
                .setMessage("A new version " + info.getVersionName() + " is available. Please update the application.")
                .setCancelable(false)
                .setPositiveButton("Update", (dialog, which) -> activity.startActivityForResult(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + activity.getPackageName())), 1002))
                .show();
    }

    /** Base64 of the SHA-1 of the package's first signature; empty when there is none. */
    public static String getSignatureHash(Context context, String packageName) {
        try {
            // GET_SIGNATURES returns the package's signing certificates, and only the first one is
            // hashed.
            PackageInfo info = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
            // "SHA" selects SHA-1, which gives a 20-byte digest. NO_WRAP encodes that as 28 Base64
            // characters with no line break.
            MessageDigest md = MessageDigest.getInstance("SHA");
            md.update(info.signatures[0].toByteArray());
            return Base64.encodeToString(md.digest(), Base64.NO_WRAP);
        } catch (Exception e) {
            return "";
        }
    }

    /** The map pin of a site's first attraction category (main ids 1 to 5). */
    public static BitmapDescriptor getPinIcon(SitesFound site) {
        // Only the first id of a comma-separated list counts. For example, " 3, 1" gives "3" and
        // the religious pin. A null id, an empty id or any id other than 1 to 4 gets the other
        // pin.
        String type = site.getTourismTypeId() == null ? "" : site.getTourismTypeId().split(",")[0].trim();
        int pin;
        switch (type) {
            case "1": pin = R.drawable.pin_historical; break;
            case "2": pin = R.drawable.pin_cultural; break;
            case "3": pin = R.drawable.pin_religious; break;
            case "4": pin = R.drawable.pin_recreational; break;
            default: pin = R.drawable.pin_other;
        }
        return BitmapDescriptorFactory.fromResource(pin);
    }

    /** Dates as the server takes them. */
    public static String formatDate(Date date) {
        // A new formatter is made on each call, so no SimpleDateFormat, which is not thread-safe,
        // is shared. Locale.US keeps ASCII digits.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }

    public static String reformatDate(String inPattern, String outPattern, String value) {
        try {
            // Parses the value with inPattern and prints it with outPattern. For example,
            // ("HH:mm", "hh:mm a", "14:05") gives "02:05 PM".
            return new SimpleDateFormat(outPattern, Locale.US).format(new SimpleDateFormat(inPattern, Locale.US).parse(value));
        } catch (Exception e) {
            // On any failure the value comes back unchanged, and a null value stays null.
            return value;
        }
    }

    public static DisplayImageOptions getImageOptions() {
        if (imageOptions == null) {
            imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
        }
        return imageOptions;
    }

    public static void loadImage(ImageView imageView, String url) {
        // Loads the image asynchronously through the ImageLoader singleton, which must already be
        // configured, using the shared cached options.
        ImageLoader.getInstance().displayImage(url, imageView, getImageOptions());
    }

    /** A local picture decoded at a reduced size (longest side at most 1024 px) for previews. */
    public static Bitmap loadScaledBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass only reads outWidth and outHeight and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // The sample size doubles until the longest side divided by it is at most 1024. For
        // example, 4000x3000 gives 4000, 2000 and then 1000, so the sample is 4 and the result is
        // about 1000x750. If the file cannot be read, the sizes are -1, the loop does not run and
        // the second decode returns null.
        while (Math.max(options.outWidth, options.outHeight) / sample > 1024) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        // The decoder honours powers of two, and the doubling loop only produces powers of two.
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    public static RequestBody toRequestBody(String value) {
        // Wraps a plain string as a text/plain request body for sending form fields beside a file.
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }
}
