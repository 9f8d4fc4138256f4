/*
 * setUp syncs, stores a Profile and a Social with id 1, and saves two bookmarks for member 1
 * directly through ApiClient, so the server holds favourites before the screen opens. open()
 * builds FavoriteActivity, waits for its adapter, and returns the row titles through
 * HotelRestaurantListTest.rows. The tests check those titles, the number of cached Bookmarks rows,
 * and the intents that were started. The offline test clears the active network through the
 * connectivity shadow and later restores it.
 */
package com.valletia.gov.tdcptourism;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.core.network.ApiClient;
import app.core.util.AppUtil;

import com.orm.SugarRecord;
import com.valletia.gov.tdcptourism.activity.FavoriteActivity;
import com.valletia.gov.tdcptourism.activity.SiteDetailActivity;
import com.valletia.gov.tdcptourism.api.response.bookmark.Bookmarks;
import com.valletia.gov.tdcptourism.api.response.login.Profile;
import com.valletia.gov.tdcptourism.api.response.login.Social;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static com.valletia.gov.tdcptourism.HotelRestaurantListTest.row;
import static com.valletia.gov.tdcptourism.HotelRestaurantListTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The member's favourites (10010): listed and cached, offline from the stored rows, the eye icon. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();

    private Application app;
    private FavoriteActivity activity;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        Device.synced();
        Profile profile = new Profile();
        profile.setMemberId("1");
        profile.save();
        Social social = new Social();
        social.setSnProfileId("1");
        social.save();
        // bookmarks the member saved earlier (a site's detail screen sends these)
        for (String site : new String[]{"2", "1"}) {
            Map<String, String> params = AppUtil.getRequestParams(app);
            params.put("site_id", site);
            params.put("bookmark", "save");
            params.put("member_id", "1");
            // execute() is synchronous, so both bookmarks are on the server before any test opens
            // the screen.
            new ApiClient().apiService.saveFavorite(AppUtil.getApiHeaders(), params).execute();
        }
    }

    private List<String> open() {
        activity = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        // The adapter is set only once loading has finished, so its presence marks the list as
        // ready.
        ServerRule.waitFor(() -> activity.adapter != null);
        return rows(activity.binding.rvList, R.id.tv_title);
    }

    @Test
    public void membersBookmarksListedAndCachedThenClosed() {
        assertEquals(Arrays.asList("Old Fort Ruins", "Blue Lake Point"), open());
        // The two listed bookmarks are also cached as Bookmarks rows.
        assertEquals(2, SugarRecord.count(Bookmarks.class));
        // The icon closes the screen.
        activity.binding.ivIcon.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offlineShowsStoredRowsAndPullRefreshesFromServer() throws Exception {
        // A cached row the server does not hold: it can only appear if the list is read from
        // storage.
        Bookmarks stored = new Bookmarks();
        stored.setVisitingSiteId("7");
        stored.setNameOfSite("Fernhill Meadows");
        stored.setTourismTypeId("3");
        stored.save();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored before the pull-to-refresh.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals(Arrays.asList("Fernhill Meadows"), open());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // A refresh installs a new adapter, so the test waits on the reference changing.
        // Afterwards the count of 2 shows that the server's rows replaced the cached Fernhill row.
        Object before = activity.adapter;
        NotificationActivityTest.pull(activity.binding.swipeRefresh);
        ServerRule.waitFor(() -> activity.adapter != before);
        assertEquals(Arrays.asList("Old Fort Ruins", "Blue Lake Point"), rows(activity.binding.rvList, R.id.tv_title));
        assertEquals(2, SugarRecord.count(Bookmarks.class));
    }

    @Test
    public void eyeIconOpensTheSiteDetail() {
        open();
        // Row 1 is Blue Lake Point, site "1". Its eye icon starts the detail screen with that id
        // and name, and then closes the list.
        row(activity.binding.rvList, 1).findViewById(R.id.iv_eye).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(SiteDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("site_id"));
        assertEquals("Blue Lake Point", detail.getStringExtra("site_name"));
        assertTrue(activity.isFinishing());
    }
}
