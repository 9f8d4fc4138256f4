/*
 * Receives Firebase push messages and, for a logged-in user, parses each message's data into a
 * Notifications record. A system-type message starts UpdateDataService, as a foreground service
 * from Android 8 on; any other type is saved and then either refreshes the open notification
 * screen through the EventBus or posts a system notification. Tapping that notification opens the
 * notification screen, or the home screen when the app is in the background. A new FCM token
 * received while the app is in the foreground is sent to the server with the stored old token and
 * member id, and the reply is ignored.
 */
package com.valletia.gov.tdcptourism.firebase;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import app.core.network.ApiCallback;
import app.core.network.ApiClient;
import app.core.network.ServerResponseListener;
import app.core.util.AppUtil;
import app.core.util.BundleKey;
import app.core.util.PreferenceUtil;
import app.event.EventBus;
import app.event.EventType;
import app.event.UpdateAction;

import com.orm.SugarRecord;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.activity.NotificationActivity;
import com.valletia.gov.tdcptourism.activity.SlidingHomeActivity;
import com.valletia.gov.tdcptourism.api.response.ServerResponse;
import com.valletia.gov.tdcptourism.api.response.login.Profile;
import com.valletia.gov.tdcptourism.api.response.login.Social;
import com.valletia.gov.tdcptourism.api.response.notification.Notifications;
import com.valletia.gov.tdcptourism.base.TDCPApplication;
import com.valletia.gov.tdcptourism.service.UpdateDataService;

import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

import retrofit2.Call;

public class MyFirebaseMessagingService extends FirebaseMessagingService implements ServerResponseListener {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Messages are only handled while a user is logged in
        if (!PreferenceUtil.getBoolean(this, "user_login")) {
            return;
        }

        try {
            if (remoteMessage != null && remoteMessage.getData() != null) {

                // The data map becomes a JSON object and then, through Gson, a Notifications
                // object, so the message keys must match that class's fields.
                JSONObject dataJson = new JSONObject(remoteMessage.getData());

                Notifications notification = new Gson().fromJson(dataJson.toString(), Notifications.class);
                if (notification != null) {

                    // A message without a type throws here; the catch below prints the trace and
                    // the message is dropped.
                    if (notification.getType().equalsIgnoreCase("system")) {

                        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                            if(Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                                // From Android 9 the foreground service permission is required;
                                // without it the message is dropped and no service starts.
                                if (ContextCompat.checkSelfPermission(this, Manifest.permission.FOREGROUND_SERVICE) != PackageManager.PERMISSION_GRANTED) {
                                    return;
                                }
                            }

                            // From Android 8 a background app must use startForegroundService,
                            // otherwise the start is refused.
                            startForegroundService(new Intent(this, UpdateDataService.class));
                        } else {
                            startService(new Intent(this, UpdateDataService.class));
                        }
                    } else {
                        // Saved through Sugar ORM before any display decision, so the record is
                        // kept even when nothing is posted.
                        notification.save();

                        String packageName = getPackageName();
                        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                        List<ActivityManager.RunningAppProcessInfo> runningProcessList = manager.getRunningAppProcesses();
                        boolean isInForeground = false;
                        if (runningProcessList != null) {
                            for (final ActivityManager.RunningAppProcessInfo processInfo : runningProcessList) {
                                // Matches this package's process only while it is in the
                                // foreground, that is, visible to the user.
                                if (processInfo.processName.equals(packageName) && processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                                    isInForeground = true;
                                    break;
                                }
                            }
                        }

                        boolean showNotification = false;
                        Intent mIntent = null;

                        if (isInForeground) {
                            final ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
                            // Only the top task is read; if the notification screen is on top, it
                            // is told to refresh instead of posting a notification. The process can
                            // run with no task of the app (this service alone), then it is posted.
                            final List<ActivityManager.RunningTaskInfo> taskInfo = am.getRunningTasks(1);

                            if (!taskInfo.isEmpty() && taskInfo.get(0).topActivity.getClassName().equalsIgnoreCase("com.valletia.gov.tdcptourism.activity.NotificationActivity")) {
                                EventBus.getInstance()
                                        .fireEvent(EventType.UPDATE_NOTIFICATIONS, UpdateAction.UPDATE_NOTIFICATIONS);
                            } else {
                                showNotification = true;
                                mIntent = new Intent(this, NotificationActivity.class);
                                mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            }
                        } else {
                            showNotification = true;
                            // With the app in the background, a tap opens the home screen, and
                            // CLEAR_TOP drops any screens above an existing copy of it.
                            mIntent = new Intent(this, SlidingHomeActivity.class);
                            mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        }

                        if (showNotification) {
                            // Marks the launched screen as opened from a push message.
                            mIntent.putExtra(BundleKey.FROM_PUSH.value, true);

                            // FLAG_ONE_SHOT lets this PendingIntent be sent only once.
                            PendingIntent pIntent = PendingIntent.getActivity(this, 1, mIntent, PendingIntent.FLAG_ONE_SHOT);

                            // A random id in 0 to 99999 keeps most messages as separate entries; a
                            // repeated id replaces the earlier notification.
                            int notifId = new Random().nextInt(100000);
                            showNotification(this, notification.getTitle(), notification.getDescription(), pIntent, notifId);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);

        // In the background the new token is not sent from here.
        if (!TDCPApplication.isAppInForeground()) {
            return;
        }

        sendFcmLogout(s);
    }

    public void sendFcmLogout(String newToken) {
        Map<String, String> headers = AppUtil.getApiHeaders();

        ApiClient apiClient = new ApiClient();
        Call<ServerResponse> call = apiClient.apiService.updateFCMLogout(headers, getRequestParams(newToken));
        // The service itself is the listener, and its onSuccess and onError below are empty, so
        // the server reply is ignored.
        call.enqueue(new ApiCallback<>(this, 10008, this));
    }

    public Map<String, String> getRequestParams(String newToken) {
        // Guests get the common request parameters unchanged; other users get the token fields
        // below added.
        Map<String, String> params = AppUtil.getRequestParams(this);
        if (!PreferenceUtil.getBoolean(this, "is_guest")) {
            Social socials = SugarRecord.last(Social.class);
            Profile profile = SugarRecord.last(Profile.class);

            if (socials != null) {
                // The old token comes from the newest Social record; without one an empty string
                // is sent.
                params.put("fcm_token", socials.getFcmToken());
            } else {
                params.put("fcm_token", "");
            }

            if (profile != null) {
                // member_id is only added when a Profile record exists; otherwise the key is left
                // out.
                params.put("member_id", profile.getMemberId());
            }

            if (newToken != null) {
                // A null new token is sent as an empty string, so new_fcm_token is always present
                // for non-guests.
                params.put("new_fcm_token", newToken);
            } else {
                params.put("new_fcm_token", "");
            }
        }

        return params;
    }

    @Override
    public void onSuccess(ServerResponse response) {
    }

    @Override
    public void onError(ServerResponse response) {
    }

    public final void showNotification(Context mContext, String title, String text, PendingIntent pIntent,
                                  int notifId) {

        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // Created on each call; creating it again with the same id does not change its
            // importance once it exists.
            NotificationChannel nc = new NotificationChannel("channel-01", "Channel Name", NotificationManager.IMPORTANCE_HIGH);
            notificationManager.createNotificationChannel(nc);
        }

        // The channel id is used from Android 8 on; older versions ignore it and use the priority
        // set below.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(mContext, "channel-01");
        builder.setSmallIcon(R.drawable.notification_icon);
        builder.setContentTitle(title);
        builder.setContentText(text);

        NotificationCompat.BigTextStyle style = new NotificationCompat.BigTextStyle();
        // The big text style lets a long description expand in full instead of being cut to one
        // line.
        style.bigText(text);
        builder.setStyle(style);
        // DEFAULT_ALL applies the default sound, vibration and lights (and so the show-lights
        // flag).
        builder.setDefaults(Notification.DEFAULT_ALL);
        builder.setPriority(NotificationCompat.PRIORITY_HIGH);
        // Auto-cancel removes the notification once it is tapped.
        builder.setAutoCancel(true);
        builder.setContentIntent(pIntent);
        notificationManager.notify(notifId, builder.build());
    }
}
