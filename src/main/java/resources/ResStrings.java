package resources;

import com.selvoro.ge.app.R;

/**
 * Texts of the device list and the action prefix of the cast playback controls.
 */
public abstract class ResStrings {
    public static int connectedTitle = R.string.cast_connected_title;
    public static int disconnectedTitle = R.string.cast_disconnected_title;
    public static int disconnectedMessage = R.string.cast_disconnected_message;
    public static int cancel = R.string.cast_cancel;
    public static int searching = R.string.cast_searching;
    public static int tryAgain = R.string.cast_try_again;
    public static int playbackActionFilter = R.string.playback_controls_broadcast_action;
}
