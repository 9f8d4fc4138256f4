/*
 * Turns a completed Facebook Graph profile request into an app login. It reads the user's name,
 * email and id from the returned JSON, pairs them with the login result's access token, and hands
 * them to the landing activity's login presenter as "facebook" social parameters.
 */
package app.core.watcher;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;
import com.valletia.gov.tdcptourism.activity.LandingActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class FacebookProfileCallback implements GraphRequest.GraphJSONObjectCallback {

    public final LoginResult loginResult;
    public final LandingActivity.FacebookLoginCallback owner;

    public FacebookProfileCallback(LandingActivity.FacebookLoginCallback owner, LoginResult loginResult) {
        this.owner = owner;
        this.loginResult = loginResult;
    }

    @Override
    public void onCompleted(JSONObject object, GraphResponse response) {
        // A null object yields no login and no error.
        if (object != null) {
            try {

                String access_token = loginResult.getAccessToken().getToken();
                // getString throws JSONException for any absent key, so one missing field skips
                // the login entirely and only prints a stack trace.
                String first_name = object.getString("first_name");
                String last_name = object.getString("last_name");
                String email = object.getString("email");
                String id = object.getString("id");
                String imageUrl = "https://graph.facebook.com/" + id + "/picture?type=large";

                owner.activity.loginPresenter.login(owner.activity.loginPresenter.buildSocialParams(email, id, first_name + " " + last_name, access_token, "facebook"));

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
