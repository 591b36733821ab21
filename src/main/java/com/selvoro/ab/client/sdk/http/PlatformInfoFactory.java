/*
 * Gives each caller a new AndroidPlatformInfo as its PlatformInfo.
 */
package com.selvoro.ab.client.sdk.http;

public abstract class PlatformInfoFactory {

    public static final PlatformInfo createPlatformInfo() {
        return new AndroidPlatformInfo();
    }
}
