package com.twitter.sdk.android.core;

/**
 * Stand-in for Twitter Kit's TwitterSession (Twitter Kit is not served): the signed-in Twitter user.
 */
public class TwitterSession {
    public final long userId;
    public final String userName;
    public final TwitterAuthToken authToken;

    public TwitterSession(TwitterAuthToken authToken, long userId, String userName) {
        this.authToken = authToken;
        this.userId = userId;
        this.userName = userName;
    }

    public TwitterAuthToken getAuthToken() {
        return authToken;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
