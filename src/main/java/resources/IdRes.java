/*
 * Keeps the notification view ids under their resource names as static int fields; EvsaNiaIds
 * holds the same six ids under camel-case names, so either class finds the same views.
 */
package resources;

import com.selvoro.ge.app.R;

/**
 * View ids of the cast playback notification layouts.
 */
public abstract class IdRes {
    public static int notification_playpause_button = R.id.notification_playpause_button;
    public static int notification_stop_button = R.id.notification_stop_button;
    public static int notification_backward_button = R.id.notification_backward_button;
    public static int notification_forward_button = R.id.notification_forward_button;
    public static int notification_title = R.id.notification_title;
    public static int media_playback_time_textview = R.id.media_playback_time_textview;
}
