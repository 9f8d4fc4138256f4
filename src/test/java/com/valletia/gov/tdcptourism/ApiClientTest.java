package com.valletia.gov.tdcptourism;

import android.content.Context;

import app.core.network.ApiCallback;
import app.core.network.ApiClient;
import app.core.network.ServerResponseListener;
import app.core.util.AppUtil;

import com.valletia.gov.tdcptourism.api.response.ServerResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void errorStatusReachesOnErrorWithItsMessage() {
        System.setProperty("tdcp.apiurl", rule.server.getBaseUrl() + "missing/");
        ServerResponse error = call();
        assertEquals(10001, error.getRequestCode());
        assertEquals("Not Found", error.getMessage());
    }

    @Test
    public void refusedConnectionReachesOnErrorAsNoNetwork() throws Exception {
        System.setProperty("tdcp.apiurl", rule.server.getBaseUrl());
        rule.server.stop();
        assertEquals("No network available, please check your WiFi or data connection", call().getMessage());
    }

    private ServerResponse call() {
        Context context = RuntimeEnvironment.getApplication();
        ServerResponse[] errors = new ServerResponse[1];
        new ApiClient().apiService.syncStructure(AppUtil.getApiHeaders(), AppUtil.getRequestParams(context))
                .enqueue(new ApiCallback<>(new ServerResponseListener() {
                    @Override
                    public void onSuccess(ServerResponse response) {
                    }

                    @Override
                    public void onError(ServerResponse response) {
                        errors[0] = response;
                    }
                }, 10001, context));
        ServerRule.waitFor(() -> errors[0] != null);
        return errors[0];
    }
}
