/*
 * Starts the backend on the API port, builds the launcher activity, and lets its main looper run
 * for a fixed stretch. It then walks the decor view's tree to print the texts and draws the same
 * decor view into a bitmap. The backend is stopped only at the end, so it serves the app through
 * the whole settling loop.
 */
package com.qualalix.skyview;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualalix.backend.BackendServer;
import com.qualalix.core_sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The host's part of the start (not a test; run by name): the backend stand-in on the port of the
 * app's api_host setting, the launcher under Robolectric on a phone-sized screen, a few seconds
 * to settle, then the texts on screen and a screenshot in target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        // The port is read from the api_host string parsed as a URI; a URI with no explicit port
        // gives -1 from getPort, so the setting must name a port.
        BackendServer.Start(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.api_host)).getPort());
        AmericanAirlinesActivity activity = Robolectric.buildActivity(AmericanAirlinesActivity.class).setup().get();
        // 300 rounds, each advancing the paused main looper's clock by 10 ms and sleeping 10 ms of
        // real time: about 3 s on both clocks. The sleep lets other threads progress, and the idle
        // runs whatever they posted back.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }

        View window = activity.getWindow().getDecorView();
        PrintTexts(window);
        // The size comes from the decor view after layout; with the w360dp-h640dp-xhdpi qualifier
        // (density 2) a full-screen window is 720 by 1280 pixels.
        Bitmap screenshot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screenshot));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // folder does not exist.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
        BackendServer.Stop();
    }

    /**
     * Walks the tree depth-first in pre-order. isShown is false when this view or any ancestor is
     * not visible, so a hidden group skips its whole subtree; empty texts are not printed.
     */
    private static void PrintTexts(View inView) {
        if (!inView.isShown()) {
            return;
        }
        if (inView instanceof TextView && ((TextView) inView).getText().length() > 0) {
            System.out.println(((TextView) inView).getText());
        }
        if (inView instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) inView).getChildCount(); i++) {
                PrintTexts(((ViewGroup) inView).getChildAt(i));
            }
        }
    }
}
