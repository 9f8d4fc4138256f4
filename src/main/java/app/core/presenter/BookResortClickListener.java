/*
 * Handles a tap on the resort-booking entry. Guests get a login toast. Signed-in users go to
 * BookResortListActivity only if the last stored profile has the fields their country needs;
 * otherwise the shared ProfileUpdatePrompt shows an update prompt. The presenter's promptShowing
 * flag is set before any work, so repeated taps are ignored, and this listener clears it again
 * only on the guest path.
 */
package app.core.presenter;

import android.view.View;

import com.valletia.gov.tdcptourism.activity.BookResortListActivity;
import com.valletia.gov.tdcptourism.api.response.login.Profile;
import com.valletia.gov.tdcptourism.base.TDCPApplication;
import app.core.util.AppUtil;
import app.core.util.PreferenceUtil;
import com.orm.SugarRecord;

public class BookResortClickListener implements View.OnClickListener {

    public final ProfileUpdatePrompt presenter;

    public BookResortClickListener(ProfileUpdatePrompt presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        if (presenter.promptShowing)
            return;

        presenter.promptShowing = true;
        if (PreferenceUtil.getBoolean(presenter.context, "is_guest")) {
            presenter.promptShowing = false;
            AppUtil.showToast(presenter.context, "Please Login First...");
        } else {
            // Only checked for non-guest sessions; otherwise booking stays allowed
            boolean isProfileUpdated = true;

            if (!PreferenceUtil.getBoolean(TDCPApplication.instance, "is_guest")) {
                // Latest saved Profile row; ProfilePresenter deletes all profiles before saving
                // one, so at most one is expected. No row at all counts as not updated.
                Profile profile = SugarRecord.last(Profile.class);

                if (profile != null) {
                    isProfileUpdated =
                            !(profile.getCountry() == null ||
                                    profile.getCountry().trim().length() == 0);
                    // The checks below only ever set false, so a blank country from the line above
                    // stays false. Example: country "178" with the phone filled and the CNIC empty
                    // gives false and the prompt. Any other country needs only a passport number.
                    if (profile.getCountry() == null)
                        isProfileUpdated = false;
                    else if (profile.getCountry().equalsIgnoreCase("178")) {
                        if (profile.getPhoneNo() == null || profile.getPhoneNo().trim().length() == 0)
                            isProfileUpdated = false;
                        else if (profile.getCnic() == null || profile.getCnic().trim().length() == 0)
                            isProfileUpdated = false;
                    } else {
                        if (profile.getPassport() == null || profile.getPassport().trim().length() == 0)
                            isProfileUpdated = false;
                    }
                } else {
                    isProfileUpdated = false;
                }
            }
            if (isProfileUpdated) {
                AppUtil.startActivity(presenter.context, BookResortListActivity.class, false);
            } else {
                presenter.showUpdatePrompt(presenter.context, "Please update your profile first to continue.");
            }
        }


    }
}
