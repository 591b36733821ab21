/*
 * Reports the platform name as "Android " followed by the device SDK level, fixed when the
 * instance is built.
 */
package com.selvoro.ab.client.sdk.http;

import android.os.Build;

/**
 * Contendo informação da plataforma
 *
 */
public final class AndroidPlatformInfo implements PlatformInfo {

    private final String userAgent = "Android " + Build.VERSION.SDK_INT;

    public AndroidPlatformInfo() {
    }

    @Override
    public String getName() {
        return userAgent;
    }

}
