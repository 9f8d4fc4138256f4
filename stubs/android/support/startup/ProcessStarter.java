package support.startup;

import android.app.Application;

/**
 * Stand-in for an unidentified start-up library that the Application starts first: it keeps the
 * Application it was started with.
 */
public class ProcessStarter {
    public static Application application;

    public static void start(Application app) {
        application = app;
    }
}
