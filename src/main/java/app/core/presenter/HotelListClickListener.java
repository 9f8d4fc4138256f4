/*
 * Starts HotelListActivity on a tap and sets the shared promptShowing flag before doing so; while
 * that flag stays true, later taps return at once without opening a second screen.
 */
package app.core.presenter;

import android.view.View;

import com.valletia.gov.tdcptourism.activity.HotelListActivity;
import app.core.util.AppUtil;

public class HotelListClickListener implements View.OnClickListener {
    public final ProfileUpdatePrompt presenter;

    public HotelListClickListener(ProfileUpdatePrompt presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        if (presenter.promptShowing) {
            return;
        } else {
            presenter.promptShowing = true;
            AppUtil.startActivity(presenter.context, HotelListActivity.class, false);
        }
    }
}
