/*
 * Starts GetServerDataService once against the ServerRule server and waits until the service stops
 * itself. It then checks that the stored SitesFound rows are exactly the server's seven and that a
 * row saved beforehand is gone. It also checks that site 2 carries the district and category names
 * the server filled in.
 */
package com.valletia.gov.tdcptourism;

import com.orm.SugarRecord;
import com.valletia.gov.tdcptourism.api.response.sites.SitesFound;
import com.valletia.gov.tdcptourism.service.GetServerDataService;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GetServerDataServiceTest {
    @Rule
    public ServerRule rule = new ServerRule();

    @Test
    public void fetchedSitesReplaceTheStoredOnesAndTheServiceStops() {
        // A site the server does not list.
        SitesFound stale = new SitesFound();
        stale.nameOfSite = "Closed Site";
        stale.save();
        GetServerDataService service = Robolectric.buildService(GetServerDataService.class).create().startCommand(0, 1).get();
        ServerRule.waitFor(() -> shadowOf(service).isStoppedBySelf());
        // Seven rows and no "Closed Site" show that the fetch replaces the stored sites rather
        // than merging with them.
        assertEquals(7, SugarRecord.count(SitesFound.class));
        assertEquals(0, SugarRecord.count(SitesFound.class, "name_of_site=?", new String[]{"Closed Site"}));
        SitesFound site = SugarRecord.find(SitesFound.class, "visiting_site_id=?", "2").get(0);
        // computed by the server from its districts and types
        assertEquals("Northvale", site.getDistrictName());
        assertEquals("Archaeological, Historical", site.getAttractionCategoriesName());
        assertTrue(site.getImages().startsWith("oldfort"));
    }
}
