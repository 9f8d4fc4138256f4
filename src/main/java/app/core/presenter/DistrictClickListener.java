package app.core.presenter;

import android.view.View;

import com.valletia.gov.tdcptourism.activity.DistrictActivity;
import app.core.util.AppUtil;

public class DistrictClickListener implements View.OnClickListener {

    public final ProfileUpdatePrompt setup;

    public DistrictClickListener(ProfileUpdatePrompt setup) {
        this.setup = setup;
    }

    @Override
    public void onClick(View view) {
        // A prompt already showing blocks the tap; the flag is set before launching so a second
        // tap cannot open another screen.
        if (setup.promptShowing) return;
        setup.promptShowing = true;
        AppUtil.startActivity(setup.context, DistrictActivity.class, false);

    }
}
