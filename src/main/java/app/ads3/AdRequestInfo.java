/*
 * Starts a load of ad request info and wraps the result. load forwards to loadInternal with a null
 * ad string; loadInternal calls zzbep.zza(context) first and then, depending on two flags, either
 * queues an AdLoadTask on ExecutorHolder.background or builds zzbvx and calls zzb on the calling
 * thread. Both branches pass the same arguments and the same callback. An instance only wraps an
 * l3_2 delegate and reads the ad unit id from it.
 */
package app.ads3;

import android.content.Context;

import com.google.android.gms.ads.AdFormat;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.internal.client.a0_2;
import com.google.android.gms.ads.internal.client.l3_2;
import com.google.android.gms.internal.ads.zzbep;
import com.google.android.gms.internal.ads.zzbgi;
import com.google.android.gms.internal.ads.zzbvx;

import app.concurrent.ExecutorHolder;

public class AdRequestInfo {
    private final l3_2 delegate;

    public AdRequestInfo(l3_2 delegate) {
        this.delegate = delegate;
    }

    public static void load(final Context context, final AdFormat adFormat, final AdRequest adRequest, final AdRequestInfoCallback callback) {
        loadInternal(context, adFormat, adRequest, null, callback);
    }

    private static void loadInternal(final Context context, final AdFormat adFormat, final AdRequest adRequest, final String adString, final AdRequestInfoCallback callback) {
        zzbep.zza(context);
        // runs on the background executor only when both flags are enabled
        if (((Boolean) zzbgi.zzk.zze()).booleanValue() && ((Boolean) a0_2.c().zza(zzbep.zzlg)).booleanValue()) {
            ExecutorHolder.background.execute(new AdLoadTask(context, adFormat, adRequest, adString, callback));
        } else {
            // Inline path: zzb gets the callback on the current thread, and a null adRequest is
            // passed as null.
            new zzbvx(context, adFormat, adRequest == null ? null : adRequest.zza(), adString).zzb(callback);
        }
    }

    /**
     * Returns whatever the delegate's a() returns, with nothing cached here.
     */
    public String getAdUnitId() {
        return this.delegate.a();
    }
}
