/*
 * Holds the member_detail object of a reply. Java serialization of this class also writes
 * memberDetail, throwing NotSerializableException if that object's class is not Serializable; a
 * null memberDetail writes fine.
 */
package com.valletia.gov.tdcptourism.api.response.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Must stay Serializable because the enclosing login Data is.
 */
public class Responsedata implements Serializable {

    @SerializedName("member_detail")
    @Expose
    public MemberDetail memberDetail;

    public MemberDetail getMemberDetail() {
        return memberDetail;
    }

    public void setMemberDetail(MemberDetail memberDetail) {
        this.memberDetail = memberDetail;
    }

}
