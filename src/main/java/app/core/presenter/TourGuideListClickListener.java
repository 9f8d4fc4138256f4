/*
 * Launches TourGuideListActivity on a tap. A true promptShowing flag on the shared presenter makes
 * the tap a no-op; otherwise the flag is raised before the activity starts, blocking double taps.
 */
package app.core.presenter;

import android.view.View;

import com.valletia.gov.tdcptourism.activity.TourGuideListActivity;
import app.core.util.AppUtil;

public class TourGuideListClickListener implements View.OnClickListener {
    public final ProfileUpdatePrompt presenter;

    public TourGuideListClickListener(ProfileUpdatePrompt presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        if (presenter.promptShowing) {
            return;
        } else {
            presenter.promptShowing = true;
            AppUtil.startActivity(presenter.context, TourGuideListActivity.class, false);
        }
    }
}
