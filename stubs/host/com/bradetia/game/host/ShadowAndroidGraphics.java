/*
 * Stand-in for the device's EGL check: a Robolectric shadow of libGDX's AndroidGraphics whose
 * checkGL20 answers true, since this host has no GPU and no EGL natives.
 */
package com.bradetia.game.host;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = AndroidGraphics.class, isInAndroidSdk = false)
public class ShadowAndroidGraphics {

    @Implementation
    protected boolean checkGL20() {
        return true;
    }
}
