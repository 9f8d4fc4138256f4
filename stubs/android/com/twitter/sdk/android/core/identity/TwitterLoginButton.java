package com.twitter.sdk.android.core.identity;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;

/**
 * Stand-in for Twitter Kit's TwitterLoginButton (Twitter Kit is not served, so there is no Twitter
 * sign-in here): a plain button that, when clicked, reports a failure to the callback set with
 * setCallback.
 */
public class TwitterLoginButton extends Button implements View.OnClickListener {
    public Callback<TwitterSession> callback;

    public TwitterLoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setCallback(Callback<TwitterSession> callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        // Without a callback a click does nothing here, while Twitter Kit throws
        // IllegalStateException.
        if (callback != null)
            callback.failure(new TwitterException("Twitter sign-in is not available"));
    }
}
