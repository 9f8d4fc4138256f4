/*
 * Opens DistrictActivity when tapped, unless the shared presenter's promptShowing flag is already
 * set; the flag is set first, so further taps are ignored until other code clears it.
 */
package app.core.presenter;

import android.view.View;

import com.valletia.gov.tdcptourism.activity.DistrictActivity;
import app.core.util.AppUtil;

public class DistrictClickListener implements View.OnClickListener {

    public final ProfileUpdatePrompt presenter;

    public DistrictClickListener(ProfileUpdatePrompt presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        if (presenter.promptShowing) return;
        presenter.promptShowing = true;
        AppUtil.startActivity(presenter.context, DistrictActivity.class, false);

    }
}
