/*
 * Holds notification icon ids under their resource names. Each drawable here also appears under
 * another name in DrawableResources, for example ic_icon_play as playIcon.
 */
package resources;

import com.selvoro.ge.app.R;

/**
 * Icons of the cast playback notification.
 */
public abstract class DrawableRes2 {
    public static int app_logo = R.drawable.app_logo;
    public static int audio_speaker_off = R.drawable.audio_speaker_off;
    public static int audio_speaker_on = R.drawable.audio_speaker_on;
    public static int ic_icon_pause = R.drawable.ic_icon_pause;
    public static int ic_icon_play = R.drawable.ic_icon_play;
}
