package com.valletia.gov.tdcptourism.api.response.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The signed-in member: the profile and the social account it signed in with, each to be stored.
 */
public class MemberDetail implements Serializable {

    /**
     * Either field is null when its key is missing; check both before storing them.
     */
    @SerializedName("profile")
    @Expose
    public Profile profile;
    @SerializedName("social")
    @Expose
    public Social social;

    public Profile getProfile() {
        return profile;
    }

    public Social getSocial() {
        return social;
    }
}
