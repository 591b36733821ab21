/*
 * Collects the layout ids of the cast screens and the cast playback notification in static int
 * fields, read from the app's R when the class initialises.
 */
package resources;

import com.selvoro.ge.app.R;

/**
 * Layouts of the cast screens and the cast playback notification.
 */
public abstract class CastLayouts {
    public static int FRAGMENT_CAST_CONTROLS = R.layout.fragment_cast_controls;
    public static int deviceListLayout = R.layout.cast_device_list;
    public static int deviceListItem = R.layout.cast_device_list_item;
    /**
     * The collapsed and expanded notification views both come from the background playback control
     * layouts.
     */
    public static int notificationCollapsed = R.layout.background_playback_controls;
    public static int notificationExpanded = R.layout.background_playback_controls_expanded;
    /**
     * expandedEvsaNia is the layout of the expanded cast controls activity.
     */
    public static int expandedEvsaNia = R.layout.activity_expanded_cast_controls;
    public static int fragmentLanguageSettings = R.layout.fragment_cast_language_settings;
    public static int languageSettingsHeader = R.layout.cast_language_settings_header;
    public static int languageSettingsItem = R.layout.cast_language_settings_item;
}
