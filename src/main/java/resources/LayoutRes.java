/*
 * Holds, as plain static ints, the R layout ids of the notification's normal and expanded views.
 */
package resources;

import com.selvoro.ge.app.R;

/**
 * Layouts of the cast playback notification.
 */
public abstract class LayoutRes {
    public static int background_playback_controls = R.layout.background_playback_controls;
    public static int background_playback_controls_expanded = R.layout.background_playback_controls_expanded;
}
