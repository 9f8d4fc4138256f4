package com.valletia.gov.tdcptourism;

import com.local.app.core.util.AppConfig;
import com.orm.SugarRecord;
import com.valletia.gov.tdcptourism.api.response.sync.Districts;
import com.valletia.gov.tdcptourism.base.TDCPApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void applicationStartsWithNativeSettingsAndSugar() {
        assertSame(RuntimeEnvironment.getApplication(), TDCPApplication.instance);
        // unset settings: the server on this machine, and no keys
        assertEquals("http://127.0.0.1:8080/", AppConfig.baseUrl);
        assertEquals("", AppConfig.apiKey);
        System.setProperty("tdcp.apikey", "key-from-settings");
        try {
            assertEquals("key-from-settings", TDCPApplication.apikey());
        } finally {
            System.clearProperty("tdcp.apikey");
        }

        Districts district = new Districts();
        district.setDistrictName("Northvale");
        district.save();
        assertEquals("Northvale", SugarRecord.first(Districts.class).getDistrictName());
    }
}
