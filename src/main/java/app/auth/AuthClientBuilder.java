/*
 * Builds an AuthClient from the context, looper, client settings and connection callbacks it is
 * given, with options computed from the client settings by AuthClient.buildOptions.
 */
package app.auth;

import android.content.Context;
import android.os.Looper;

import app.auth.client.AuthClient;

final class AuthClientBuilder extends com.google.android.gms.common.api.a_2.a_3 {
    @Override
    public final com.google.android.gms.common.api.a_2.f_2 buildClient(Context context, Looper looper, com.google.android.gms.common.internal.e_2 clientSettings, Object obj, com.google.android.gms.common.api.e_2.b_2 connectionCallbacks, com.google.android.gms.common.api.e_2.c_2 connectionFailedListener) {
        // A non-null obj of any other type makes this cast throw ClassCastException before a
        // client is built.
        AuthOptions authOptions = (AuthOptions) obj;
        return new AuthClient(context, looper, true, clientSettings, AuthClient.buildOptions(clientSettings), connectionCallbacks, connectionFailedListener);
    }
}
