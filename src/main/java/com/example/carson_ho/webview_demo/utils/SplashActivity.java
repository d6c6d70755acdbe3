/*
 * Gates the launcher on stored consent. On the first start it registers itself as the terms
 * callback and opens Yssm. Once consent is stored, later starts only show the splash layout.
 */
package com.example.carson_ho.webview_demo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.example.carson_ho.webview_demo.Yssm;
import com.hxev.crkqal.nearme.gamecenter.R;

/**
 * Launcher. Without the consent flag "yssm" in the "person" preferences it opens Yssm and waits
 * behind it; Yssm opens a fresh SplashActivity after confirm, so this one closes on the callback.
 */
public class SplashActivity extends Activity implements Yssm.authCallback {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        if (!getSharedPreferences("person", Context.MODE_PRIVATE).getBoolean("yssm", false)) {
            // The static field must hold this activity before Yssm starts; the test shows that
            // confirming then finishes this splash through it.
            Yssm.authCallback = this;
            startActivity(new Intent(this, Yssm.class));
        }
    }

    @Override
    public void callback(boolean result) {
        // The result is ignored, so this instance always closes when called back.
        finish();
    }
}
