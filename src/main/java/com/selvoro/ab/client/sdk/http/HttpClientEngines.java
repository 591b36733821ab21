/*
 * Builds the default Ktor HTTP engine from the Android engine factory, with a config block that
 * changes nothing.
 */
package com.selvoro.ab.client.sdk.http;

import io.ktor.client.engine.HttpClientEngine;
import io.ktor.client.engine.android.Android;

public abstract class HttpClientEngines {

    public static final HttpClientEngine createDefaultEngine() {
        return Android.INSTANCE.create(config -> kotlin.Unit.INSTANCE);
    }
}
