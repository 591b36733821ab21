// Part of the Google Mobile Ads stand-in (play-services-ads-api, which no registry serves): there is
// no ad server here, so every load ends, as the real SDK does, on the main thread with the no-fill
// error (code 3). Not a class of the real SDK: the loader and the banner view share it.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class NoFill {
    private static final int ERROR_CODE_NO_FILL = 3;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private NoFill() {
    }

    private static LoadAdError error() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", LoadAdError.MOBILE_ADS_DOMAIN);
    }

    /** Tells the listener (read when the report runs, so one set after the load counts) about the no-fill. */
    public static void report(Object token, ListenerSource source) {
        MAIN.postAtTime(() -> {
            AdListener listener = source.listener();
            if (listener != null) listener.onAdFailedToLoad(error());
        }, token, android.os.SystemClock.uptimeMillis());
    }

    public static void cancel(Object token) {
        MAIN.removeCallbacksAndMessages(token);
    }

    public interface ListenerSource {
        AdListener listener();
    }
}
