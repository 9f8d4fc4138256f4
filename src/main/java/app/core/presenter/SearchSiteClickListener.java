package app.core.presenter;

import android.view.View;

import com.valletia.gov.tdcptourism.activity.SearchSiteActivity;
import app.core.util.AppUtil;

public class SearchSiteClickListener implements View.OnClickListener {
    public final ProfileUpdatePrompt setup;

    public SearchSiteClickListener(ProfileUpdatePrompt setup) {
        this.setup = setup;
    }

    @Override
    public void onClick(View view) {
        // Ignores taps while the shared flag is set; it is raised before launching so only the
        // first tap opens the search screen.
        if (setup.promptShowing) {
            return;
        } else {
            setup.promptShowing = true;
            AppUtil.startActivity(setup.context, SearchSiteActivity.class, false);
        }
    }
}
