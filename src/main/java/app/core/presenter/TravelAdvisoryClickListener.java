/*
 * Opens TravelAdvisoryListActivity when tapped, ignoring the tap if the shared presenter's
 * promptShowing flag is set. It sets that flag before launching, so a fast second tap does
 * nothing.
 */
package app.core.presenter;

import android.view.View;

import com.valletia.gov.tdcptourism.activity.TravelAdvisoryListActivity;
import app.core.util.AppUtil;

public class TravelAdvisoryClickListener  implements  View.OnClickListener{
    public final ProfileUpdatePrompt presenter;

    public TravelAdvisoryClickListener(ProfileUpdatePrompt presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        if (presenter.promptShowing) {
            return;
        } else {
            presenter.promptShowing = true;
            AppUtil.startActivity(presenter.context, TravelAdvisoryListActivity.class, false);
        }
    }
}
