/*
 * Shows a non-cancelable dialog asking the user to update their profile, and opens
 * EditProfileActivity when they accept. showUpdatePrompt builds and shows the dialog on the
 * context passed to it, not on the one held from the constructor. setCallback stores nothing.
 */
package app.core.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.afollestad.materialdialogs.MaterialDialog;
import com.valletia.gov.tdcptourism.R;
import com.valletia.gov.tdcptourism.activity.EditProfileActivity;
import com.valletia.gov.tdcptourism.base.TDCPApplication;

public class ProfileUpdatePrompt implements Presenter {

    public Context context;
    /**
     * Only the Cancel handler here writes this flag, and it sets it to false; setting it to true
     * is up to callers.
     */
    public boolean promptShowing = false;

    public ProfileUpdatePrompt(Context context) {
        this.context = context;
    }

    public void setCallback(ProfileUpdateCallback callback) {
    }

    public void showUpdatePrompt(final Context context, String message) {
        final MaterialDialog.Builder builder = new MaterialDialog.Builder(context);
        builder.content(message);
        builder.positiveText("Update");
        builder.negativeText("Cancel");
        builder.cancelable(false);
        builder.negativeColor(TDCPApplication.getAppResources().getColor(R.color.app_header_bg));
        builder.positiveColor(TDCPApplication.getAppResources().getColor(R.color.app_header_bg));
        builder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                // The activity is started with is_profile_complete set to true in its extras.
                // promptShowing is left unchanged on this path.
                Intent mIntent = new Intent(context, EditProfileActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_profile_complete", true);
                mIntent.putExtras(bundle);
                context.startActivity(mIntent);
            }

            @Override
            public void onNegative(MaterialDialog dialog) {
                promptShowing = false;
            }
        });
        final MaterialDialog dialog = builder.build();
        dialog.show();
    }

    public interface ProfileUpdateCallback {
    }
}
