/*
 * Checks that SiteDetailActivity opens SiteGalleryActivity from a thumbnail or from view-all, and
 * that the gallery shows the chosen image, an "n of m" caption and the site's title. setUp signs
 * in and opens Blue Lake Point, whose two images the tests page through. Each started intent is
 * handed by hand to a newly built gallery activity, and loading reads the current page's URL from
 * imageUrls.
 */
package com.valletia.gov.tdcptourism;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.core.util.PreferenceUtil;

import com.orm.SugarRecord;
import com.valletia.gov.tdcptourism.activity.SiteDetailActivity;
import com.valletia.gov.tdcptourism.activity.SiteGalleryActivity;
import com.valletia.gov.tdcptourism.api.response.sync.Images;
import com.valletia.gov.tdcptourism.slider.TouchImageView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static com.valletia.gov.tdcptourism.SiteDetailActivityTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SiteGalleryActivityTest {
    @Rule
    public ServerRule rule = new ServerRule();

    private SiteDetailActivity detail;

    @Before
    public void setUp() {
        SiteDetailActivityTest.syncAsMember();
        detail = open("1", "Blue Lake Point");
    }

    /** The URL of the image the current (zoomable) page shows. */
    private static String loading(SiteGalleryActivity gallery) {
        assertTrue(gallery.binding.viewer.imageView instanceof TouchImageView);
        // The viewer must hold a zoomable TouchImageView; the URL is then picked by the gallery's
        // own currentPosition.
        return gallery.imageUrls[gallery.currentPosition];
    }

    @Test
    public void thumbnailOpensGalleryAtItsImageAndBackReturns() {
        // Idle so the thumbnails' view holders exist before one is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        detail.binding.rvGallery.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_image).performClick();
        ShadowActivity.IntentForResult started = shadowOf(detail).getNextStartedActivityForResult();
        // Started for a result with request code 1001, so a result can be handed back below.
        assertEquals(1001, started.requestCode);
        SiteGalleryActivity gallery = Robolectric.buildActivity(SiteGalleryActivity.class, started.intent).setup().get();
        assertEquals("Blue Lake Point", gallery.binding.tvTitle.getText().toString());
        // The caption is position plus one over the count: thumbnail index 1 of two gives "2 of
        // 2".
        assertEquals("2 of 2", gallery.binding.tvCaption.getText().toString());
        assertTrue(loading(gallery).endsWith("/files/medium/bluelake_2.png"));

        gallery.binding.viewer.setCurrentItem(0); // swiped
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1 of 2", gallery.binding.tvCaption.getText().toString());
        assertTrue(loading(gallery).endsWith("/files/medium/bluelake_1.png"));

        shadowOf(gallery).clickMenuItem(android.R.id.home);
        assertTrue(gallery.isFinishing());
        // Handing the cancelled result back to the detail is what the preference check below
        // depends on.
        shadowOf(detail).receiveResult(started.intent, Activity.RESULT_CANCELED, null);
        assertFalse(PreferenceUtil.getBoolean(detail, "click")); // thumbnails open the gallery again
    }

    @Test
    public void viewAllOpensGalleryAtTheFirstImage() {
        detail.binding.tvView.performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        SiteGalleryActivity gallery = Robolectric.buildActivity(SiteGalleryActivity.class, intent).setup().get();
        assertEquals("1 of 2", gallery.binding.tvCaption.getText().toString());
        assertTrue(loading(gallery).endsWith("/files/medium/bluelake_1.png"));

        // without a synced Images row the paths stand alone
        SugarRecord.deleteAll(Images.class);
        gallery = Robolectric.buildActivity(SiteGalleryActivity.class, intent).setup().get();
        // Without the row only the stored file name is left, with no host or /files/medium/
        // prefix.
        assertEquals("bluelake_1.png", loading(gallery));
    }
}
