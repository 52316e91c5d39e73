/*
 * Checks under Robolectric that the splash screen, once its delay has passed, opens the activity
 * named in the app's meta-data, and how it behaves when that name is unknown or missing.
 */
package com.torsatro.gamesdk.channel;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private SplashActivity runSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Two seconds of main-looper time let the splash screen's delayed step run.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        return splash;
    }

    @Test
    public void splashEndOpensTheActivityNamedByTheMetaData() {
        SplashActivity splash = runSplash();
        // The expected class name comes from the test app's meta-data.
        assertEquals("com.torsatro.example.GameActivity",
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void unknownClassFinishesTheSplashAndNoMetaDataKeepsIt() {
        String name = RuntimeEnvironment.getApplication().getPackageName();
        ApplicationInfo info = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(name).applicationInfo;
        // Points the meta-data key at a class that does not exist; the splash then starts nothing
        // but still finishes.
        info.metaData.putString("HJYJumpMainActivity", "com.torsatro.example.Missing");
        SplashActivity splash = runSplash();
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
        // With no meta-data at all, the expected outcome is a toast and a splash screen that stays
        // open.
        info.metaData = null;
        splash = runSplash();
        assertEquals("JumpGameActivity不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }
}
