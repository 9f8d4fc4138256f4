package com.valletia.gov.tdcptourism;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.core.util.PreferenceUtil;

import com.facebook.internal.FacebookInitProvider;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import tdcp.server.TourismServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: a fresh replacement server (data file: setting tdcp.data, default
 * stubs/server/data.json) on a free loopback port for each
 * test, with the app's API URL setting pointed at it; and waiting for replies on the main looper.
 */
public class ServerRule extends ExternalResource {
    public TourismServer server;

    @Override
    protected void before() throws Throwable {
        // Port 0 picks a free port. The data file comes from the tdcp.data property when set.
        server = new TourismServer(System.getProperty("tdcp.data", "stubs/server/data.json")).start(0);
        // The app takes its API URL from this property, so it must be set before any screen or
        // client is built.
        System.setProperty("tdcp.apiurl", server.getBaseUrl());
        // the host's part: Android creates the manifest's content providers at start, Robolectric doesn't
        Robolectric.buildContentProvider(FacebookInitProvider.class).create();
        // the preference handle is static and would still point at the previous test's file
        PreferenceUtil.prefs = null;
        // Clears a snackbar queue left over from an earlier test before this one starts.
        forgetSnackbars();
    }

    @Override
    protected void after() {
        // Stop failures are ignored: a test may already have stopped the server, and after() must
        // not hide the test's own result.
        try {
            server.stop();
        } catch (Exception ignored) {
        }
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) {
        // Deadline: 10 000 ms from now.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // Runs the main-thread callbacks. The sleep that follows leaves time for background
            // requests to progress.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // One last idle and check, so a condition met during the final sleep still passes.
        // Otherwise the assertion fails with "timed out".
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The body of a GET (form null) or form POST to a server URL, as another client sends it. */
    public static byte[] send(String url, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // A non-null form turns the request into a POST with the form as a UTF-8 body. Null sends
        // a plain GET.
        if (form != null) {
            connection.setDoOutput(true);
            connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        }
        // Error status codes throw an IOException from getInputStream rather than returning a
        // body.
        try (InputStream in = connection.getInputStream()) {
            return in.readAllBytes();
        }
    }

    /** Restarts the server on a copy of its data that edit has changed. */
    public void serve(java.util.function.Consumer<JsonObject> edit) throws IOException {
        // Always starts from stubs/server/data.json, whatever tdcp.data says, so edits from
        // earlier serve calls don't build up.
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/data.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        edit.accept(data);
        Path file = Files.createTempFile("tdcp-data", ".json");
        // The temporary copy is removed when the JVM exits.
        file.toFile().deleteOnExit();
        Files.write(file, data.toString().getBytes(StandardCharsets.UTF_8));
        // The old server stops first; the new one gets its own free port, and the API URL follows
        // it.
        server.stop();
        server = new TourismServer(file.toFile()).start(0);
        System.setProperty("tdcp.apiurl", server.getBaseUrl());
    }

    /** Points the app at another loopback server that answers every request with this body. */
    public static HttpServer answerAll(String contentType, String body) throws IOException {
        // Loopback only, on a free port. A backlog of 0 leaves the size to the system.
        HttpServer other = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        other.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", contentType);
            // The length is known, so a fixed-length body is sent.
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        other.start();
        // The rule's own server keeps running. The caller owns the returned server and stops it.
        System.setProperty("tdcp.apiurl", "http://127.0.0.1:" + other.getAddress().getPort() + "/");
        return other;
    }

    /** The text of the latest snackbar in the view tree, or null. */
    public static String snackbarText(Activity activity) {
        // Lets a pending snackbar be shown before the view tree is searched.
        shadowOf(Looper.getMainLooper()).idle();
        forgetSnackbars();
        return snackbarText(activity.getWindow().getDecorView());
    }

    /**
     * Empties Material's snackbar queue, a static that Robolectric keeps between tests: a snackbar
     * queued behind a shown one is only weakly held there, and a collection would lose it.
     */
    static void forgetSnackbars() {
        try {
            java.lang.reflect.Field manager = Class.forName("com.google.android.material.snackbar.SnackbarManager")
                    .getDeclaredField("snackbarManager");
            manager.setAccessible(true);
            // Clearing the static field drops every queued or shown snackbar record.
            manager.set(null, null);
        } catch (ReflectiveOperationException e) {
            // Fails loudly if the class or field can't be reached, rather than leaking snackbars
            // between tests.
            throw new IllegalStateException(e);
        }
    }

    private static String snackbarText(View view) {
        // Depth-first search in which a later match overrides an earlier one, so the last snackbar
        // text in tree order wins.
        String text = view.getId() == com.google.android.material.R.id.snackbar_text ? ((TextView) view).getText().toString() : null;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String child = snackbarText(((ViewGroup) view).getChildAt(i));
            text = child != null ? child : text;
        }
        return text;
    }
}
