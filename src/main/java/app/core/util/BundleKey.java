/*
 * Names a fixed set of string keys, each constant holding its key text in value; most keys are
 * lower snake case, while FROM_PUSH and NOTIFICATION_ID hold their upper-case names.
 */
package app.core.util;

public enum BundleKey {
    APPOINTMENTS("appointments"),
    ID("id"),
    IS_FROM_LOGIN("is_from_login"),
    FROM_PHONE("from_phone"),
    APPLICATION_NO("application_no"),
    APPLICATION_RESPONSE("application_response"),
    APPLICATION_DATA("application_data"),
    LATITUDE("latitude"),
    LONGITUDE("longitude"),
    INBOX("inbox"),
    CROPPER_IMAGE("cropper_image"),
    GO_FAN("go_fan"),
    STREAM_NAME("stream_name"),
    NAME("name"),
    SHOW_PROFILE("show_profile"),
    SHOW_MSG("show_msg"),
    ACTIVATION_CODE("activation_code"),
    MOBILE("mobile"),
    FOLLOW("follow"),
    TEAM_INFO("team_info"),
    INVITE_MODEL("invite_model"),
    MY_INFO("my_info"),
    FROM_PUSH("FROM_PUSH"),
    NOTIFICATION_ID("NOTIFICATION_ID"),
    USER("user"),
    NUMBER("number"),
    URL("url"),
    TITLE("title"),
    POSITION("position"),
    USER_ID("user_id");

    /**
     * Public and not final, so any code can reassign a constant's key at runtime; the empty
     * default is always replaced by the constructor.
     */
    public String value = "";

    BundleKey(String value) {
        this.value = value;
    }

}
