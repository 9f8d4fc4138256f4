/*
 * Handles the submit button of a site feedback dialog. It checks, in order, that a rating is
 * chosen, that the network is up and that feedback text is present, and on the first failure it
 * shows a toast and leaves the dialog open. On success it reaches the SiteDetailActivity through
 * the Tag listener and clears its feedback-showing flag. It then builds the request map from
 * AppUtil's base parameters plus the stored Profile and Social ids, starts the siteFeedback call
 * with request code 10005, and closes the dialog without waiting for the response.
 */
package app.core.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.Toast;

import app.callback.Tag;
import app.core.network.ApiCallback;
import app.core.network.ApiClient;
import app.core.presenter.SiteDetailPresenter;

import com.afollestad.materialdialogs.MaterialDialog;
import com.orm.SugarRecord;

import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.activity.SiteDetailActivity;
import com.valletia.gov.tdcptourism.activity.SiteDetailActivityHolder;
import com.valletia.gov.tdcptourism.api.response.login.Profile;
import com.valletia.gov.tdcptourism.api.response.login.Social;

import java.util.Map;

public final class FeedbackSubmitListener implements View.OnClickListener
{

    public final RatingBar ratingBar;
    public final Context context;
    public final RadioGroup radioGroup;
    public final EditText feedbackText;
    public final Tag listener;
    public final MaterialDialog dialog;

    public FeedbackSubmitListener(RatingBar ratingBar, Context context, RadioGroup radioGroup, EditText feedbackText, Tag listener, MaterialDialog dialog) {
        this.ratingBar = ratingBar;
        this.context = context;
        this.radioGroup = radioGroup;
        this.feedbackText = feedbackText;
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // A rating of 0 means nothing was picked; this is checked before the network so an offline
        // user still gets told to rate.
        if (this.ratingBar.getRating() == 0.0F) {
            Toast.makeText(this.context, "Please select rating.", Toast.LENGTH_SHORT).show();
        } else {
            boolean networkAvailable = AppUtil.isNetworkAvailable(this.context);
            if (!networkAvailable) {
                Toast.makeText(this.context, "No network available, please check your WiFi or data connection", Toast.LENGTH_SHORT).show();
            } else {
                // Only the rb_satisfied button yields "1"; any other choice, or none checked,
                // sends "0".
                String isSatisfied = this.radioGroup.getCheckedRadioButtonId() == R.id.rb_satisfied ? "1" : "0";
                // isEmpty does not trim, so text of only spaces passes this check and is sent as
                // remarks.
                if (this.feedbackText.getText().toString().isEmpty()) {
                    Toast.makeText(this.context, "Please write your feedback", Toast.LENGTH_SHORT).show();
                } else {
                    String remarks = this.feedbackText.getText().toString();
                    // The cast truncates half-star ratings, so 3.5 becomes 3.
                    int rating = (int)this.ratingBar.getRating();
                    // The listener must be a SiteDetailActivityHolder, or this cast throws before
                    // any request is made.
                    SiteDetailActivityHolder holder = (SiteDetailActivityHolder)this.listener;
                    SiteDetailActivity.setFeedbackShowing(holder.activity, false);
                    SiteDetailActivity activity = holder.activity;
                    SiteDetailPresenter presenter = activity.presenter;
                    String siteId = activity.siteId;

                    // build the feedback request parameters
                    AppUtil.hideKeyboard((Activity)presenter.context);
                    // The presenter's context is used for the base parameters and the keyboard,
                    // while this.context is used for toasts.
                    Map map = AppUtil.getRequestParams(presenter.context);
                    // Only the most recently saved Profile is used; with none stored, member_id is
                    // left out of the request.
                    Profile profile = SugarRecord.last(Profile.class);
                    if (profile != null) {
                        map.put("member_id", profile.getMemberId());
                    }
                    // Likewise, sn_profile_id is sent only when a Social record exists.
                    Social social = SugarRecord.last(Social.class);
                    if (social != null) {
                        map.put("sn_profile_id", social.getSnProfileId());
                    }
                    map.put("site_id", siteId);
                    // The rating is sent as a string, for example "4".
                    map.put("rating", "" + rating);
                    map.put("remarks", remarks);
                    map.put("is_satisfied", isSatisfied);
                    presenter.showProgress("Submitting site feedback...", 100);
                    // The response reaches the presenter through ApiCallback with request code
                    // 10005, which identifies this call; the progress shown just before is left
                    // for that path to handle.
                    new ApiClient().apiService.siteFeedback(AppUtil.getApiHeaders(), map).enqueue(new ApiCallback<>(presenter, 10005, presenter.context));

                    // The keyboard is hidden and the dialog cancelled right after enqueueing, so
                    // the dialog closes even if the request later fails.
                    AppUtil.hideKeyboardForView(this.context, this.feedbackText);
                    this.dialog.cancel();
                }
            }
        }
    }
}
