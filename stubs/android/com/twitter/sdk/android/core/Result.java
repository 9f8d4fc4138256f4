package com.twitter.sdk.android.core;

/**
 * Stand-in for Twitter Kit's Result (Twitter Kit is not served): the data of a successful request.
 */
public class Result<T> {
    /**
     * Twitter Kit's Result also has a response field, which this stub lacks.
     */
    public final T data;

    public Result(T data) {
        this.data = data;
    }
}
