package resources;

import com.selvoro.ge.app.R;

/**
 * Action prefix of the cast playback controls.
 */
public abstract class StringRes {
    public static int playback_controls_broadcast_action = R.string.playback_controls_broadcast_action;
}
