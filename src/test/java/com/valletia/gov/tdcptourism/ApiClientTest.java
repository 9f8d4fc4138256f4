/*
 * Checks how ApiCallback reports failed calls to its listener's onError: an error status, a
 * refused connection, and an HTML reply. ServerRule supplies the local server, and a test points
 * the app at it through the tdcp.apiurl system property before call() builds a fresh ApiClient.
 * call() sends one sync_structure request with the default params plus any extra pairs, then
 * blocks until onError fills a one-slot array. The HTML test first plays a back navigation between
 * two activities so the application's current activity is the resumed first one. It then reads the
 * Crashlytics log lines the failure produced.
 */
package com.valletia.gov.tdcptourism;

import android.app.Activity;
import android.content.Context;

import app.core.network.ApiCallback;
import app.core.network.ApiClient;
import app.core.network.ServerResponseListener;
import app.core.util.AppUtil;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.sun.net.httpserver.HttpServer;
import com.valletia.gov.tdcptourism.api.response.ServerResponse;
import com.valletia.gov.tdcptourism.base.TDCPApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void errorStatusReachesOnErrorWithItsMessage() {
        // Under the missing/ path the server answers with an error status; 10001 is the request
        // code that call() hands to ApiCallback, and it comes back on the response.
        System.setProperty("tdcp.apiurl", rule.server.getBaseUrl() + "missing/");
        ServerResponse error = call();
        assertEquals(10001, error.getRequestCode());
        assertEquals("Not Found", error.getMessage());
    }

    @Test
    public void refusedConnectionReachesOnErrorAsNoNetwork() throws Exception {
        System.setProperty("tdcp.apiurl", rule.server.getBaseUrl());
        // The URL is set first and then the server is stopped, so the connection is refused; the
        // listener must get the no-network message rather than a raw exception text.
        rule.server.stop();
        assertEquals("No network available, please check your WiFi or data connection", call().getMessage());
    }

    @Test
    public void htmlReplyIsReportedWithoutTheSentFieldsAfterGoingBackAScreen() throws Exception {
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        first.pause().stop();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).setup();
        // back: the second screen pauses, the first comes back, then the second is destroyed
        second.pause();
        first.restart().start().resume();
        second.stop().destroy();
        // The later destroy of the second screen must not clear or replace the tracked activity;
        // it stays the first screen, which was resumed.
        assertSame(first.get(), TDCPApplication.instance.getCurrentActivity());

        // answerAll serves this HTML body to every request; it is stopped as soon as call() has
        // returned.
        HttpServer html = ServerRule.answerAll("text/html", "<!DOCTYPE html><div>Service down</div>");
        call("social_id", "secret-77");
        html.stop(0);
        String request = null;
        // Keeps the last Crashlytics line starting with "request = ". It must name the endpoint
        // but must not contain the value sent in the extra social_id field.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(FirebaseCrashlytics.TAG)) {
            if (item.msg.startsWith("request = ")) request = item.msg;
        }
        assertTrue(request.contains("/sync_structure"));
        assertFalse(request.contains("secret-77"));
    }

    /**
     * fields must come as key, value pairs; an odd count throws ArrayIndexOutOfBoundsException
     * when the last key looks for its value.
     */
    private ServerResponse call(String... fields) {
        Context context = RuntimeEnvironment.getApplication();
        // A one-element array lets the anonymous listener store the response, while the array
        // reference itself stays effectively final for the wait lambda.
        ServerResponse[] errors = new ServerResponse[1];
        Map<String, String> params = AppUtil.getRequestParams(context);
        for (int i = 0; i < fields.length; i += 2) params.put(fields[i], fields[i + 1]);
        new ApiClient().apiService.syncStructure(AppUtil.getApiHeaders(), params)
                .enqueue(new ApiCallback<>(new ServerResponseListener() {
                    @Override
                    public void onSuccess(ServerResponse response) {
                    }

                    @Override
                    public void onError(ServerResponse response) {
                        errors[0] = response;
                    }
                }, 10001, context));
        // onSuccess leaves the slot null, so only an error response ends this wait.
        ServerRule.waitFor(() -> errors[0] != null);
        return errors[0];
    }
}
