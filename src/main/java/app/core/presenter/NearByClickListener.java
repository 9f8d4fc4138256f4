/*
 * Launches NearByActivity when tapped, guarded by the presenter's promptShowing flag: a tap while
 * the flag is true does nothing, and a tap that gets through sets it first.
 */
package app.core.presenter;

import android.view.View;

import com.valletia.gov.tdcptourism.activity.NearByActivity;
import app.core.util.AppUtil;

public class NearByClickListener implements View.OnClickListener {
    public final ProfileUpdatePrompt presenter;

    public NearByClickListener(ProfileUpdatePrompt presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        if (presenter.promptShowing) {
            return;
        } else {
            presenter.promptShowing = true;
            AppUtil.startActivity(presenter.context, NearByActivity.class, false);
        }
    }
}
