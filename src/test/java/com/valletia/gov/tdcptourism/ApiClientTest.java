package com.valletia.gov.tdcptourism;

import android.content.Context;

import app.core.network.ApiCallback;
import app.core.network.ApiClient;
import app.core.network.ServerResponseListener;
import app.core.util.AppUtil;

import com.orm.SugarRecord;
import com.valletia.gov.tdcptourism.api.response.ServerResponse;
import com.valletia.gov.tdcptourism.api.response.sites.SitesFound;
import com.valletia.gov.tdcptourism.api.response.sync.ContactUs;
import com.valletia.gov.tdcptourism.api.response.sync.CountriesTable;
import com.valletia.gov.tdcptourism.api.response.sync.Districts;
import com.valletia.gov.tdcptourism.api.response.sync.HotelRestaurant;
import com.valletia.gov.tdcptourism.api.response.sync.Timings;
import com.valletia.gov.tdcptourism.service.UpdateDataService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {
    @Rule
    public ServerRule rule = new ServerRule();

    /** Sync structure and all sites, as UpdateDataService sends them, parsed and stored. */
    @Test
    public void syncRepliesAreParsedAndStored() {
        Robolectric.buildService(UpdateDataService.class).create().startCommand(0, 1);
        ServerRule.waitFor(() -> SugarRecord.count(Districts.class) > 0 && SugarRecord.count(SitesFound.class) > 0);

        assertEquals(3, SugarRecord.count(Districts.class));
        assertEquals(7, SugarRecord.count(SitesFound.class));
        assertEquals(8, SugarRecord.count(HotelRestaurant.class));
        assertEquals(2, SugarRecord.count(Timings.class));
        assertEquals(4, SugarRecord.count(CountriesTable.class));
        assertNotNull(SugarRecord.first(ContactUs.class).getEmail());
        SitesFound fort = SugarRecord.find(SitesFound.class, "visiting_site_id = ?", "2").get(0);
        assertEquals("Old Fort Ruins", fort.getNameOfSite());
        assertEquals("Northvale", fort.getDistrictName());
    }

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
