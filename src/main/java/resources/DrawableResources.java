/*
 * Gathers cast and notification drawable ids in static int fields. Several names share one
 * drawable, so retargeting one field leaves the other names on the old picture.
 */
package resources;

import com.selvoro.ge.app.R;

/**
 * Icons of the cast screens and the cast playback notification.
 */
public abstract class DrawableResources {
    public static int icCancel = R.drawable.cast_ic_cancel;
    public static int icConnected = R.drawable.cast_ic_connected;
    public static int icDevice = R.drawable.cast_ic_device;
    public static int icTryAgain = R.drawable.cast_ic_try_again;
    /**
     * The sktv play and pause icons are separate drawables from ic_icon_play and ic_icon_pause,
     * which playIcon and pauseIcon use.
     */
    public static int sktv_ic_pause = R.drawable.sktv_ic_pause;
    public static int sktv_ic_play = R.drawable.sktv_ic_play;
    public static int sktv_seekbar_progress_drawable = R.drawable.sktv_seekbar_progress_drawable;
    public static int sktv_seekbar_progress_drawable_empty = R.drawable.sktv_seekbar_progress_drawable_empty;
    public static int playIcon = R.drawable.ic_icon_play;
    public static int pauseIcon = R.drawable.ic_icon_pause;
    /**
     * mutedIcon and muteStateAlternateIcon both point at the speaker-off drawable; unmutedIcon and
     * muteStateIcon both point at speaker-on.
     */
    public static int mutedIcon = R.drawable.audio_speaker_off;
    public static int unmutedIcon = R.drawable.audio_speaker_on;
    public static int notificationSmallIcon = R.drawable.app_logo;
    public static int muteStateIcon = R.drawable.audio_speaker_on;
    public static int muteStateAlternateIcon = R.drawable.audio_speaker_off;
    public static int selectedIcon = R.drawable.cast_ic_language_selected;
    public static int unselectedIcon = R.drawable.cast_ic_language_unselected;
    /**
     * Cast button icons for the connected and disconnected states.
     */
    public static int castIconConnected = R.drawable.cast_ic_cast_connected;
    public static int castIconDisconnected = R.drawable.cast_ic_cast_disconnected;
}
