/*
 * Registers a kit under a fixed identifier and version string, with an empty map from a. On h it
 * logs an initialization message and reports true.
 */
package beta;

import io.fabric.sdk.android.services.common.l;

import java.util.Collections;
import java.util.Map;

import wh.c_2;
import wh.h_2;

public class BetaKit extends h_2 implements l
{
    @Override
    public Map a()
    {
        return Collections.emptyMap();
    }

    @Override
    public String m()
    {
        return "com.crashlytics.sdk.android:beta";
    }

    @Override
    public String q()
    {
        return "1.2.10.27";
    }

    @Override
    protected Boolean h()
    {
        c_2.p().d("Beta", "Beta kit initializing...");
        return Boolean.valueOf(true);
    }
}
