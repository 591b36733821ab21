// Stand-in for AppsFlyer's licence verification library (com.appsflyer:lvl; no registry serves it), which the
// attribution SDK calls when the app starts. There is no licence server here, so every check refuses: the
// listener always gets onLvlFailure.
package com.appsflyer.lvl;

import android.content.Context;

public final class AppsFlyerLVL {

    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception error);
    }

    private AppsFlyerLVL() {
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new IllegalStateException("no licence server to verify with"));
    }
}
