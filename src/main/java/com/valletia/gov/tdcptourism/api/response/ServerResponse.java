/*
 * Holds the fields shared by server replies: a status and message mapped from JSON keys, an
 * app_info block, and an ApiError, request code and Throwable with no JSON key annotation. Java
 * serialization of an instance also writes the objects it references, so ApiError and AppInfo must
 * be Serializable for that to succeed; Throwable already is.
 */
package com.valletia.gov.tdcptourism.api.response;

import com.valletia.gov.tdcptourism.network.ApiError;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.valletia.gov.tdcptourism.api.response.sync.AppInfo;

import java.io.Serializable;

public class ServerResponse implements Serializable {
	
    @SerializedName("status")
    public String status;
	
	/**
	 * With Gson's default naming, this public field matches a JSON key spelled exactly Exception,
	 * capital E included.
	 */
	public ApiError Exception;
	
	public int requestCode;
	
	public Throwable throwable;
	
    @SerializedName("message")
    public String message;
    
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    // The exception is never stored or returned.
    public ApiError getException() {
        return null;
    }

    public void setException(ApiError exception) {

    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }
    
    public Throwable getThrowable() {
        return throwable;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
    
    @Expose
    @SerializedName("app_info")
    public AppInfo appInfo;

    public AppInfo getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(AppInfo appInfo) {
        this.appInfo = appInfo;
    }
}
