package app.analytics3;

import com.welredor.android.context.Platform;

/**
 * Supplies the Welredor Platform value.
 */
public interface PlatformProvider {
    Platform getPlatform();
}
