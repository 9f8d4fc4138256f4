/*
 * Opens RestaurantListActivity on a tap unless promptShowing on the shared ProfileUpdatePrompt is
 * true. It sets that flag before starting the screen, so quick repeat taps start it only once.
 */
package app.core.presenter;

import android.view.View;

import com.valletia.gov.tdcptourism.activity.RestaurantListActivity;
import app.core.util.AppUtil;

public class RestaurantListClickListener implements View.OnClickListener {
    public final ProfileUpdatePrompt presenter;

    public RestaurantListClickListener(ProfileUpdatePrompt presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        if (presenter.promptShowing) {
            return;
        } else {
            presenter.promptShowing = true;
            AppUtil.startActivity(presenter.context, RestaurantListActivity.class, false);
        }
    }
}
