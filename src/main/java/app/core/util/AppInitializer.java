package app.core.util;

/**
 * Runs once the crypto keys are in AppConfig. Nothing in this version consumes them, so there is
 * nothing to set up.
 */
public class AppInitializer {
    /**
     * Has no effect, however many times it is called.
     */
    public static void initialize() {
    }
}
