package resources;

import com.selvoro.ge.app.R;

/**
 * Action prefix of the cast playback controls.
 */
public abstract class CastStrings {
    public static int SDK_PACKAGE_NAME = R.string.playback_controls_broadcast_action;
}
