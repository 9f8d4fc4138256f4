package app.core.presenter;

import android.view.View;

import com.valletia.gov.tdcptourism.activity.HotelListActivity;
import app.core.util.AppUtil;

public class HotelListClickListener implements View.OnClickListener {
    public final ProfileUpdatePrompt setup;

    public HotelListClickListener(ProfileUpdatePrompt setup) {
        this.setup = setup;
    }

    @Override
    public void onClick(View view) {
        // Ignores taps while the shared flag is set; it is raised first so repeated taps open only
        // one hotel list.
        if (setup.promptShowing) {
            return;
        } else {
            setup.promptShowing = true;
            AppUtil.startActivity(setup.context, HotelListActivity.class, false);
        }
    }
}
