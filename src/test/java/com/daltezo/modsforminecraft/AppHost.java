package com.daltezo.modsforminecraft;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.function.BooleanSupplier;

import replacement.ContentServer;

/** Host side of tests and of the start command: the server, the main looper, started screens, what they show. */
public final class AppHost {
    private AppHost() {
    }

    /**
     * A catalogue for one test: a copy of the demo catalogue, its config.json values replaced by the given
     * key, value pairs (values that are JSON objects or arrays given as their JSON text).
     */
    public static File catalogue(String... keyValues) throws Exception {
        File dir = java.nio.file.Files.createTempDirectory("catalogue").toFile();
        org.apache.commons.io.FileUtils.copyDirectory(new File("stubs/catalogue"), dir);
        File config = new File(dir, "config.json");
        com.google.gson.JsonObject json = com.google.gson.JsonParser.parseString(
                org.apache.commons.io.FileUtils.readFileToString(config, "UTF-8")).getAsJsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            String value = keyValues[i + 1].trim();
            json.add(keyValues[i], value.startsWith("{") || value.startsWith("[")
                    ? com.google.gson.JsonParser.parseString(value) : new com.google.gson.JsonPrimitive(value));
        }
        org.apache.commons.io.FileUtils.writeStringToFile(config, json.toString(), "UTF-8");
        return dir;
    }

    /** Starts the replacement server on a catalogue and points the app at it (before the application starts). */
    public static ContentServer serve(File catalogue) throws Exception {
        ContentServer server = ContentServer.start(catalogue, 0);
        System.setProperty(FirebaseRemoteConfig.SERVER_PROPERTY, server.baseUrl());
        return server;
    }

    /** The device's id, which the coin account is keyed by. */
    public static void setDeviceId(String id) {
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "android_id", id);
    }

    /** Fetches the remote config from the server now serving and waits for it. */
    public static void fetchConfig() {
        com.google.android.gms.tasks.Task<Boolean> fetch = FirebaseRemoteConfig.getInstance().fetchAndActivate();
        if (!waitFor(fetch::isComplete, 10000) || !fetch.isSuccessful()) throw new AssertionError("config fetch failed");
    }

    /** Runs the main looper until the condition holds; false after the timeout. */
    public static boolean waitFor(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) return false;
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        return true;
    }

    /** The next activity the app started, created and resumed as the system would; null when none comes. */
    public static Activity next(long timeoutMs) {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, timeoutMs);
        if (started[0] == null || started[0].getComponent() == null) return null;
        try {
            Class<? extends Activity> type = Class.forName(started[0].getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, started[0]).setup().get();
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    /** The texts of the visible text views of a screen, or of the dialog over it, one per line. */
    public static String text(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    public static String shownText(Activity activity) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) return text(dialog.getWindow().getDecorView());
        return text(activity.getWindow().getDecorView());
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Draws a view (needs @GraphicsMode(NATIVE)) into a PNG file. */
    public static void screenshot(View view, File file) throws Exception {
        if (view.getWidth() == 0 || view.getHeight() == 0) return;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        view.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
