/*
 * Tests the feedback tab of SiteDetailActivity and the give-feedback dialog, reusing open and page
 * from SiteDetailActivityTest and its signed-in member. feedbackTab selects the tab and waits for
 * rows or the no-data view. fill sets a rating, picks satisfied or unsatisfied, types a comment
 * and sends. The tests cover the list's offset paging and its retry after a failed page, the empty
 * list, what a sent feedback stores on the server, how it changes the description tab's shares,
 * and the dialog's refusals.
 */
package com.valletia.gov.tdcptourism;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valletia.gov.tdcptourism.activity.SiteDetailActivity;
import com.valletia.gov.tdcptourism.api.response.feedbacklist.Feedback;
import com.valletia.gov.tdcptourism.fragment.DescriptionFragment;
import com.valletia.gov.tdcptourism.fragment.FeedbackFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.valletia.gov.tdcptourism.SiteDetailActivityTest.open;
import static com.valletia.gov.tdcptourism.SiteDetailActivityTest.page;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The site detail's feedback tab and the give-feedback dialog, on a phone-sized screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class SiteFeedbackTest {
    /**
     * Site 1 starts with three stored feedback entries on this server, which the counts of 3 and 4
     * below rely on.
     */
    @Rule
    public ServerRule rule = new ServerRule();

    @Before
    public void setUp() {
        SiteDetailActivityTest.syncAsMember();
    }

    private FeedbackFragment feedbackTab(SiteDetailActivity activity) {
        activity.binding.tvFeedbackTab.performClick();
        FeedbackFragment feedback = page(activity, FeedbackFragment.class);
        // Rows or the no-data view end the wait, so this returns for both a filled and an empty
        // list.
        ServerRule.waitFor(() -> feedback.adapter.getItemCount() > 0 || feedback.binding.tvNoData.getVisibility() == View.VISIBLE);
        return feedback;
    }

    private static String remarks(FeedbackFragment feedback, int row) {
        // Rows are Feedback objects, but the adapter's list can also hold the String loading
        // footer, so row must not point at the footer.
        return ((Feedback) feedback.adapter.items.get(row)).getRemarks();
    }

    @Test
    public void feedbackListPagesByOffsetAsTheUserScrolls() throws Exception {
        // Twelve entries for site 2 are posted straight to the server, more than one page of ten.
        for (int i = 1; i <= 12; i++) {
            ServerRule.send(rule.server.getBaseUrl() + "save_site_feedback", "site_id=2&rating=4&is_satisfied=1&remarks=note+" + i);
        }
        FeedbackFragment feedback = feedbackTab(open("2", "Old Fort Ruins"));
        assertEquals(11, feedback.adapter.getItemCount()); // ten rows and the loading footer
        // The footer sits at index 10, just after the ten rows.
        assertTrue(feedback.adapter.items.get(10) instanceof String);

        // the next page fails once (nothing answers there), and a later scroll asks for it again
        ServerRule.answerAll("application/json", "{}").stop(0);
        // Scrolling onto the footer asks for the next page, which fails.
        feedback.binding.recyclerView.scrollToPosition(10);
        ServerRule.waitFor(() -> feedback.adapter.getItemCount() == 10); // its footer taken back
        ServerRule.waitFor(() -> !feedback.isLoading);
        // Points tdcp.apiurl at the rule's server before the retry, so the next page request goes
        // there.
        System.setProperty("tdcp.apiurl", rule.server.getBaseUrl());
        // Scrolling back to the top and then down again gives the list a new scroll toward its
        // end, which asks for the page once more.
        feedback.binding.recyclerView.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        feedback.binding.recyclerView.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idle();
        // The second page holds only the 12 − 10 = 2 remaining entries; with the list complete no
        // footer is left, hence 12 items.
        ServerRule.waitFor(() -> feedback.isLastPage);
        // newest first: page 2 starts at row 10, the two oldest
        assertEquals(12, feedback.adapter.getItemCount());
        assertEquals("note 12", remarks(feedback, 0));
        assertEquals("note 2", remarks(feedback, 10));
        assertEquals("note 1", remarks(feedback, 11));
    }

    @Test
    public void feedbackListShowsNoDataViewWhenEmpty() {
        // Site 3 has no feedback on the server, so the empty result swaps the list for tvNoData.
        FeedbackFragment feedback = feedbackTab(open("3", "Cedar Valley Shrine"));
        assertEquals(View.VISIBLE, feedback.binding.tvNoData.getVisibility());
        assertEquals(View.GONE, feedback.binding.recyclerView.getVisibility());
    }

    private Dialog fill(SiteDetailActivity activity, int rating, boolean satisfied, String text) {
        // The dialog opens from tvFeedback; its rating, satisfied or unsatisfied radio and comment
        // are set before tv_send is pressed, and the dialog is returned for checks.
        activity.binding.tvFeedback.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.ratingbar)).setRating(rating);
        dialog.findViewById(satisfied ? R.id.rb_satisfied : R.id.rb_unsatisfied).performClick();
        ((EditText) dialog.findViewById(R.id.et_comment)).setText(text);
        dialog.findViewById(R.id.tv_send).performClick();
        return dialog;
    }

    @Test
    public void memberGivesFeedbackAndSharesAndListShowIt() {
        Dialog dialog = fill(open("1", "Blue Lake Point"), 2, false, "Muddy paths");
        // Three stored entries plus this one make four, and the new one is the last array element.
        ServerRule.waitFor(() -> rule.server.getState().getAsJsonArray("feedback").size() == 4);
        JsonArray stored = rule.server.getState().getAsJsonArray("feedback");
        JsonObject sent = stored.get(3).getAsJsonObject();
        assertEquals("2", sent.get("ratings").getAsString());
        assertEquals("0", sent.get("is_satisfied").getAsString());
        assertEquals("Muddy paths", sent.get("remarks").getAsString());
        // m_id 1 is the member saved in setUp.
        assertEquals("1", sent.get("m_id").getAsString());
        assertFalse(dialog.isShowing());

        // A new open reloads the detail, whose shares now count two satisfied and two unsatisfied:
        // 2 of 4 each, so 50%.
        SiteDetailActivity again = open("1", "Blue Lake Point");
        DescriptionFragment description = page(again, DescriptionFragment.class);
        assertEquals("50% (2 people)", description.binding.satisfiedText.getText().toString());
        assertEquals("50% (2 people)", description.binding.unsatisfiedText.getText().toString());
        // The newest feedback heads the tab's list.
        assertEquals("Muddy paths", remarks(feedbackTab(again), 0));
    }

    @Test
    public void feedbackRefusedWithoutRatingOrTextAndCloseAllowsReopening() {
        SiteDetailActivity activity = open("1", "Blue Lake Point");
        // A rating of 0 is refused as no rating even with a comment present.
        Dialog dialog = fill(activity, 0, true, "Fine");
        assertEquals("Please select rating.", ShadowToast.getTextOfLatestToast());
        ((RatingBar) dialog.findViewById(R.id.ratingbar)).setRating(4);
        ((EditText) dialog.findViewById(R.id.et_comment)).setText("");
        dialog.findViewById(R.id.tv_send).performClick();
        assertEquals("Please write your feedback", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // Neither refused send reached the server; the three starting entries are unchanged.
        assertEquals(3, rule.server.getState().getAsJsonArray("feedback").size());

        // Closing dismisses the dialog, and a later tap builds a new dialog instead of showing the
        // old one again.
        dialog.findViewById(R.id.ic_close).performClick();
        assertFalse(dialog.isShowing());
        activity.binding.tvFeedback.performClick();
        assertNotSame(dialog, ShadowDialog.getLatestDialog());
    }
}
