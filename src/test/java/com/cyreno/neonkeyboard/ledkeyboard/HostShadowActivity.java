package com.cyreno.neonkeyboard.ledkeyboard;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

/**
 * Robolectric records startActivity calls but not startActivityIfNeeded, which the VPN part uses
 * to bring a screen back to the front; this host hands it on as a recorded start.
 */
@Implements(Activity.class)
public class HostShadowActivity extends ShadowActivity {

    @Implementation
    protected boolean startActivityIfNeeded(Intent intent, int requestCode, Bundle options) {
        realActivity.startActivity(intent, options);
        return true;
    }
}
