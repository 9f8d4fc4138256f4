/*
 * Starts SearchSiteActivity when tapped. The shared promptShowing flag works as a one-shot guard:
 * it is checked, then set to true before the launch, and this class never resets it.
 */
package app.core.presenter;

import android.view.View;

import com.valletia.gov.tdcptourism.activity.SearchSiteActivity;
import app.core.util.AppUtil;

public class SearchSiteClickListener implements View.OnClickListener {
    public final ProfileUpdatePrompt presenter;

    public SearchSiteClickListener(ProfileUpdatePrompt presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        if (presenter.promptShowing) {
            return;
        } else {
            presenter.promptShowing = true;
            AppUtil.startActivity(presenter.context, SearchSiteActivity.class, false);
        }
    }
}
