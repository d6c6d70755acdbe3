/*
 * Robolectric tests for the Yssm terms screen. One checks that the terms text embeds each
 * Constants value together with its label. The other clicks refuse under a security manager that
 * turns System.exit into an exception. It then checks that the activity finishes and that no
 * consent key is written.
 */
package com.example.carson_ho.webview_demo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.widget.TextView;

import com.example.carson_ho.webview_demo.utils.Constants;
import com.hxev.crkqal.nearme.gamecenter.R;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class YssmTest {

    @Test
    public void termsNameCompanyEmailAndDate() {
        Yssm yssm = Robolectric.buildActivity(Yssm.class).setup().get();
        String terms = ((TextView) yssm.findViewById(R.id.textView3)).getText().toString();
        // Each value is matched together with its label, so the value appearing alone elsewhere in
        // the text would not pass.
        assertTrue(terms.contains("本公司（" + Constants.Company + "）"));
        assertTrue(terms.contains("发送至：" + Constants.Email));
        assertTrue(terms.contains("更新日期：" + Constants.Date));
    }

    /** Thrown instead of exiting, so the test JVM survives the refuse handler. */
    static class ExitCalled extends SecurityException {
        final int status;

        ExitCalled(int status) {
            this.status = status;
        }
    }

    @Test
    @SuppressWarnings("removal")
    public void refuseExitsWithoutStoringConsent() {
        Yssm yssm = Robolectric.buildActivity(Yssm.class).setup().get();
        SecurityManager before = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            // Every other permission check is allowed, so the test keeps running under this
            // manager and only exit is intercepted.
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new ExitCalled(status);
            }
        });
        try {
            yssm.findViewById(R.id.refuse).performClick();
            fail("refuse did not exit");
        } catch (ExitCalled exit) {
            // Refuse must request exit with status 0.
            assertEquals(0, exit.status);
        } finally {
            // Restored in finally, so later tests run without the exit trap even when an assertion
            // fails.
            System.setSecurityManager(before);
        }
        assertTrue(yssm.isFinishing());
        // Uses contains rather than getBoolean, so even a stored false value fails the test.
        assertFalse(yssm.getSharedPreferences("person", Context.MODE_PRIVATE).contains("yssm"));
    }
}
