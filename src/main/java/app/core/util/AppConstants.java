/*
 * Fixed values that getRequestParams copies into each request's parameter map, including this
 * build's version code and name.
 */
package app.core.util;

/**
 * Values every request carries.
 */
public class AppConstants {
    public static final String REQUEST_KEY = "tdcp_android";
    public static final String DEVICE_TYPE = "android";
    public static final String VERSION_CODE = "15";
    public static final String VERSION_NAME = "2.2.2";
}
