/*
 * Drives the first-run consent flow end to end. It launches whatever activity the manifest marks
 * as launcher, follows its started intent into Yssm and clicks confirm. It then checks that
 * consent is stored, both activities finish and a new splash is requested. A second launch must
 * open nothing.
 */
package com.example.carson_ho.webview_demo.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.example.carson_ho.webview_demo.Yssm;
import com.hxev.crkqal.nearme.gamecenter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** Starts the manifest's launcher, as Android does. */
    static Activity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Resolving the launcher from the manifest makes the test fail if SplashActivity stops
        // being the launch entry.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    @Test
    public void freshStartOpensTermsAndConfirmContinues() throws Exception {
        Activity splash = launch();
        Intent terms = shadowOf(splash).getNextStartedActivity();
        assertEquals(Yssm.class.getName(), terms.getComponent().getClassName());
        assertFalse(splash.isFinishing());

        // Robolectric only records the started intent, so Yssm is built from that intent by hand.
        Yssm yssm = Robolectric.buildActivity(Yssm.class, terms).setup().get();
        yssm.findViewById(R.id.confirm).performClick();
        assertTrue(yssm.getSharedPreferences("person", Context.MODE_PRIVATE).getBoolean("yssm", false));
        // The splash finishing shows that Yssm called back through the static field that
        // SplashActivity set.
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(yssm).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(yssm.isFinishing());

        // With consent now stored, a fresh launch must not open the terms again.
        assertNull(shadowOf(launch()).getNextStartedActivity());
    }
}
