package resources;

import com.selvoro.ge.app.R;

/**
 * Colour of the cast playback notification.
 */
public abstract class ColorRes {
    public static int notification_controller_background_color = R.color.notification_controller_background_color;
}
