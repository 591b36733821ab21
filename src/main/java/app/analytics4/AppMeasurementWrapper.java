/*
 * Provides a thin facade over a zzdf proxy. Every instance method forwards its arguments to one
 * proxy call and returns that call's result unchanged. Three of these methods also pass a fixed
 * boolean: setDefaultEventParameters, filterParameters and setUserProperty. The proxy is the
 * wrapper's only state and is set once in the constructor, so every call on a given wrapper
 * reaches the same proxy. The static create method builds a proxy through zzdf.zza and returns
 * whatever zzb on that proxy yields.
 */
package app.analytics4;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.zzdf;
import com.google.android.gms.measurement.internal.r7_2;

import java.util.List;
import java.util.Map;

public class AppMeasurementWrapper {

    /**
     * Shared by every method and never reassigned. A wrapper built with a null proxy would fail on
     * its first forwarded call.
     */
    private final zzdf measurementProxy;

    public AppMeasurementWrapper(zzdf measurementProxy) {
        this.measurementProxy = measurementProxy;
    }

    public static AppMeasurementWrapper create(Context context, String protocolSchemaKey, String maximumLogLevel,
                                               String appId, Bundle startupParams) {
        // The constructor is not used here. The returned wrapper is whatever zzb produces on the
        // newly created proxy.
        return zzdf.zza(context, protocolSchemaKey, maximumLogLevel, appId, startupParams).zzb();
    }


    /**
     * Wraps {@link zzdf#zzb}
     */
    public void setUserId(String userId) {
        measurementProxy.zzb(userId);
    }

    /**
     * Wraps {@link zzdf#zza}
     */
    public void
    logEvent(String name,
             String value, Bundle extras) {
        // Arguments pass through in the same order, with no null or format checks at this layer.
        measurementProxy.zza(name, value, extras);
    }


    /**
     * Wraps {@link zzdf#zzc}
     */
    public void beginSession(String adWebViewUrl) {
        measurementProxy.zzc(adWebViewUrl);
    }

    /**
     * Wraps {@link zzdf#zza}
     */
    public long getTimestamp() {
        return measurementProxy.zza();
    }

    /**
     * Wraps {@link zzdf#zzd}
     */
    public String getAppInstanceId() {
        return measurementProxy.zzd();
    }

    /**
     * Wraps {@link zzdf#zzf}
     */
    public String getAppId() {
        return measurementProxy.zzf();
    }

    /**
     * Wraps {@link zzdf#zza}
     */
    public List<Bundle>
    getConditionalUserProperties(
            String origin, String name) {
        return measurementProxy.zza(origin, name);
    }

    /**
     * Wraps {@link zzdf#zzg}
     */
    public String getCurrentScreenName() {
        return measurementProxy.zzg();
    }

    /**
     * Wraps {@link zzdf#zzh}
     */
    public String getCurrentScreenClass() {
        return measurementProxy.zzh();
    }

    /**
     * Wraps {@link zzdf#zzi}
     */
    public String getGmpAppId() {
        return measurementProxy.zzi();
    }

    /**
     * Wraps {@link zzdf#zza}
     */
    public int getMaxUserProperties(String origin) {
        return measurementProxy.zza(origin);
    }

    /**
     * Wraps {@link zzdf#zza}
     */
    public Map<String, Object>
    getUserProperties(
            String origin, String name, boolean includeInternal) {
        return measurementProxy.zza(origin, name, includeInternal);
    }

    /**
     * Wraps {@link zzdf#zzb}
     */
    public void setConditionalUserProperty(
            String origin, String name, Bundle value) {
        measurementProxy.zzb(origin, name, value);
    }

    /**
     * Gives callers a named listener type that is an r7_2. registerEventListener forwards it to
     * the proxy as is.
     */
    public static interface EventListener extends r7_2 {
    }

    /**
     * Wraps {@link zzdf#zza(Bundle, boolean)}
     */
    public void setDefaultEventParameters(Bundle defaultParameters) {
        // Uses the same proxy overload as filterParameters. Only the flag differs: false here,
        // true there. This method discards the result, while filterParameters returns the Bundle.
        measurementProxy.zza(defaultParameters, false);
    }

    /**
     * Wraps {@link zzdf#zza(Bundle, boolean)}
     */
    public Bundle filterParameters(Bundle extras) {
        return measurementProxy.zza(extras, true);
    }

    /**
     * Wraps {@link zzdf#zza}
     */
    public void registerEventListener(EventListener listener) {
        measurementProxy.zza(listener);
    }

    /**
     * Wraps {@link zzdf#zza}
     */
    public void setEventParameters(Bundle defaultEventParameters) {
        measurementProxy.zza(defaultEventParameters);
    }

    /**
     * Wraps {@link zzdf#zzb}
     */
    public void unsetConditionalUserProperty(Bundle conditionalUserProperty) {
        measurementProxy.zzb(conditionalUserProperty);
    }

    /**
     * Wraps {@link zzdf#zza}
     */
    public void setCurrentScreen(Activity activity, String screenName,
                                 String screenClassOverride) {
        measurementProxy.zza(activity, screenName, screenClassOverride);
    }

    /**
     * Wraps {@link zzdf#zza}
     */
    public void setUserProperty(
            String origin,
            String name,
            Object value) {
        // Always passes true as the fourth argument, so callers cannot choose that flag through
        // this wrapper.
        measurementProxy.zza(origin, name, value, true);
    }

}
