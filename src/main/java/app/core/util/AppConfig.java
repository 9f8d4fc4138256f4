package app.core.util;

/**
 * Settings the Application reads from the native library at start.
 */
public class AppConfig {
    public static String cryptoKey1;
    public static String cryptoKey2;
    public static String baseUrl;
    public static String apiUrl;
    /**
     * Sent as the api-key header; while it is unset, an empty value is sent.
     */
    public static String apiKey;
    public static String signatureHash;
}
