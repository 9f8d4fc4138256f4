package app.core.util;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;

/**
 * Keeps the Firebase instance-id token for the login and logout requests.
 */
public class InstanceIdListener implements OnCompleteListener<InstanceIdResult> {
    @Override
    public void onComplete(@NonNull Task<InstanceIdResult> task) {
        // A failed or empty result leaves any earlier token in place; the token stays null until
        // one arrives.
        if (task.isSuccessful() && task.getResult() != null) {
            AppUtil.instanceIdToken = task.getResult().getToken();
        }
    }
}
