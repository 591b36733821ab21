package alrotor.player;

import com.selvoro.ge.app.R;

/**
 * Label of the normal playback speed.
 */
public abstract class AlroTorStrings {
    public static int normalSpeed = R.string.playback_speed_normal;
    public static int NORMAL_SPEED = R.string.playback_speed_normal;
}
