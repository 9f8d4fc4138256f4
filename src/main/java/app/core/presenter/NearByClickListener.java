package app.core.presenter;

import android.view.View;

import com.valletia.gov.tdcptourism.activity.NearByActivity;
import app.core.util.AppUtil;

public class NearByClickListener implements View.OnClickListener {
    public final ProfileUpdatePrompt setup;

    public NearByClickListener(ProfileUpdatePrompt setup) {
        this.setup = setup;
    }

    @Override
    public void onClick(View view) {
        // Taps are ignored while the shared prompt flag is set, and the flag is raised before
        // launching so repeated taps do nothing.
        if (setup.promptShowing) {
            return;
        } else {
            setup.promptShowing = true;
            AppUtil.startActivity(setup.context, NearByActivity.class, false);
        }
    }
}
