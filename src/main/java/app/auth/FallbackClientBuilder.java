/*
 * Client builder that never yields a client: it passes obj to NullChecks.check, reads
 * AuthClient.clientVersion, then ends with throw null.
 */
package app.auth;

import android.content.Context;
import android.os.Looper;

import app.auth.client.AuthClient;
import app.common.NullChecks;

final class FallbackClientBuilder extends com.google.android.gms.common.api.a_2.a_3 {
    @Override
    public final com.google.android.gms.common.api.a_2.f_2 buildClient(Context context, Looper looper, com.google.android.gms.common.internal.e_2 clientSettings, Object obj, com.google.android.gms.common.api.e_2.b_2 connectionCallbacks, com.google.android.gms.common.api.e_2.c_2 connectionFailedListener) {
        NullChecks.check(obj);
        int version = AuthClient.clientVersion;
        // throw null raises a NullPointerException, so every call to buildClient ends in an
        // exception.
        throw null;
    }
}
