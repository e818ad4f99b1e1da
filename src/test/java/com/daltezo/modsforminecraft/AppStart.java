/*
 * Runs the app the way the start command does and records each screen it reaches. It serves the
 * demo catalogue, builds the launcher screen, and then handles up to six screens in turn. For each
 * screen it lets the main looper run for three seconds, prints the visible texts of the screen and
 * of any dialog still showing over it, and saves a PNG of each. It then moves on to the next
 * activity the app started. The loop ends early when no activity is started within five seconds.
 * The server has to be serving before the first activity is built, because serve is what points
 * the app at it.
 */
package com.daltezo.modsforminecraft;

import android.app.Activity;
import android.app.Dialog;

import com.daltezo.modsforminecraft.MCPE.Activity.BlankActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import replacement.ContentServer;

/**
 * The README's start command (not part of the test suite): the replacement server on the demo catalogue, then the
 * manifest's launcher; follows each screen the app starts, prints what it shows and saves a screenshot.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        ContentServer server = AppHost.serve(new File("stubs/catalogue"));
        File screens = new File("target/screens");
        System.out.println("replacement server: " + server.baseUrl());
        AppHost.setDeviceId("demo-device");
        Activity activity = Robolectric.buildActivity(BlankActivity.class).setup().get();
        for (int step = 1; activity != null && step <= 6; step++) {
            // A condition that never holds makes waitFor run the looper for the whole 3 s. This
            // lets the screen's loads and delayed posts settle before it is captured.
            AppHost.waitFor(() -> false, 3000);
            String name = step + "-" + activity.getClass().getSimpleName();
            // The latest dialog may belong to an earlier screen, so it is only reported while it
            // is still showing.
            Dialog dialog = ShadowDialog.getLatestDialog();
            boolean dialogShown = dialog != null && dialog.isShowing();
            System.out.println("== screen " + name + (dialogShown ? " (with a dialog)" : ""));
            System.out.print(AppHost.text(activity.getWindow().getDecorView()));
            AppHost.screenshot(activity.getWindow().getDecorView(), new File(screens, name + ".png"));
            if (dialogShown) {
                System.out.println("-- dialog:");
                System.out.print(AppHost.text(dialog.getWindow().getDecorView()));
                AppHost.screenshot(dialog.getWindow().getDecorView(), new File(screens, name + "-dialog.png"));
            }
            // next returns null after 5 s with no started activity, which stops the loop before
            // step 6.
            activity = AppHost.next(5000);
        }
        System.out.println("screenshots in " + screens.getAbsolutePath());
        server.stop();
    }
}
