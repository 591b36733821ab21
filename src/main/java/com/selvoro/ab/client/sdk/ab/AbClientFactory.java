package com.selvoro.ab.client.sdk.ab;

import com.selvoro.ab.client.sdk.ab.api.Api;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class AbClientFactory {

    private Map attributes = MapsKt.emptyMap();

    /**
     * Cria um client
     *
     * @return client a ser usado
     */
    public AbClient createClient() {
        // Every call builds a new client; nothing in this class reassigns attributes, so each
        // client gets the empty map.
        return new GloboABImpl(new Api(), attributes);
    }

}
