package com.selvoro.ab.client.sdk.http;

import io.ktor.client.engine.HttpClientEngine;
import io.ktor.client.engine.HttpClientEngineFactory;
import io.ktor.client.engine.android.Android;

public abstract class HttpClientEngines {

    /**
     * Each call builds a new engine; nothing here caches or closes it, so the caller owns closing
     * it.
     */
    public static final HttpClientEngine createDefaultEngine() {
        return HttpClientEngineFactory.DefaultImpls.a(Android.INSTANCE, null, 1, null);
    }
}
