/*
 * Exposes a Protocol value through its single protocol() method.
 */
package okhttp3;

public interface ProgressSlider {
    Protocol protocol();
}
