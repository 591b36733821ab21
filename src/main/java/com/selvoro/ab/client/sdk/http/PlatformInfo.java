package com.selvoro.ab.client.sdk.http;

/**
 * Contendo informação da plataforma
 *
 */
public interface PlatformInfo {

    /**
     * The Android implementation returns "Android " followed by the SDK level.
     */
    String getName();
}
