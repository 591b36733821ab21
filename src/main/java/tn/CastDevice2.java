package tn;

/**
 * A device found by a cast service (a Chromecast route, for one).
 */
public interface CastDevice2 {
    boolean isAvailable();

    String getId();

    String getName();
}
