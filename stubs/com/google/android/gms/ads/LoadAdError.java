// Stand-in for the Google Mobile Ads LoadAdError (play-services-ads-api, which no registry serves):
// the code, message and domain of a failed ad load.
package com.google.android.gms.ads;

public class LoadAdError {
    public static final String MOBILE_ADS_DOMAIN = "com.google.android.gms.ads";

    private final int code;
    private final String message;
    private final String domain;

    public LoadAdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDomain() {
        return domain;
    }

    @Override
    public String toString() {
        return "LoadAdError{code=" + code + ", message=" + message + ", domain=" + domain + "}";
    }
}
