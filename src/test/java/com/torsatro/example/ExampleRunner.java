/*
 * Runs the whole example flow once under Robolectric. It starts the SDK server on the port the
 * config names, lets the splash screen time out, opens the activity the splash started, and waits
 * for the exit dialog at the end of the game's callback chain.
 */
package com.torsatro.example;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.torsatro.gamesdk.channel.SplashActivity;
import com.torsatro.qcfx.server.SdkServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Starts the server stand-in, then SplashActivity as a launcher would, then the activity it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleRunner {

    @Test
    public void run() throws Exception {
        SdkServer.start(18090);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Two seconds of main-looper time let the splash screen's delayed step run, so it has
        // started the next activity.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(splash).getNextStartedActivity();
        System.out.println("[launcher] splash finished: " + splash.isFinishing() + ", opens " + next.getComponent().getClassName());
        Robolectric.buildActivity(GameActivity.class, next).setup();
        // Up to 100 passes of 50 ms, about five seconds; each pass idles the main looper, so work
        // posted to it, such as callbacks from background requests, gets to run.
        for (int i = 0; i < 100 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
            Thread.sleep(50);
            shadowOf(getMainLooper()).idle();
        }
        System.out.println("[launcher] toast: " + ShadowToast.getTextOfLatestToast());
        System.out.println("[launcher] exit dialog: " + shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }
}
