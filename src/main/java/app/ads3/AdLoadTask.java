/*
 * Runnable that defers one load: it keeps the context, format, request, ad string and callback,
 * and run passes them to zzbvx exactly as AdRequestInfo.loadInternal does on its inline path.
 */
package app.ads3;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.zzbvx;

public final class AdLoadTask implements Runnable {
    public final Context context;
    public final AdFormat adFormat;
    public final AdRequest adRequest;
    public final String adString;
    public final AdRequestInfoCallback callback;

    public AdLoadTask(Context context, AdFormat adFormat, AdRequest adRequest, String adString, AdRequestInfoCallback callback) {
        this.context = context;
        this.adFormat = adFormat;
        this.adRequest = adRequest;
        this.adString = adString;
        this.callback = callback;
    }

    @Override
    public final void run() {
        Context context = this.context;
        AdFormat adFormat = this.adFormat;
        AdRequest adRequest = this.adRequest;
        // A null adRequest is passed on as null instead of calling zza on it, so a load without a
        // request does not throw here.
        new zzbvx(context, adFormat, adRequest == null ? null : adRequest.zza(), this.adString).zzb(this.callback);
    }
}
