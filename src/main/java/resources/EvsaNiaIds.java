/*
 * Maps names to view ids across the cast layouts in static int fields, so code that finds views in
 * those layouts reads the ids from one place. The fields are grouped by layout: the upper-case
 * cast_controls ids, then the device list, notification, expanded controller and language settings
 * ids, ending with the mini controller container.
 */
package resources;

import com.selvoro.ge.app.R;

/**
 * View ids of the cast layouts: mini controller, device list, expanded controller, language settings and the notification.
 */
public abstract class EvsaNiaIds {
    /**
     * SEEK_BAR and PROGRESS_BAR are different ids from seekBar and progressBar further down, which
     * belong to the expanded controller.
     */
    public static int IMAGE = R.id.cast_controls_image;
    public static int TEXT_TITLE = R.id.cast_controls_title;
    public static int TEXT_TIME = R.id.cast_controls_time;
    public static int TIME_CONTAINER = R.id.cast_controls_time_container;
    public static int SEEK_BAR = R.id.cast_controls_seek_bar;
    public static int PROGRESS_BAR = R.id.cast_controls_progress_bar;
    public static int BUTTON_PLAY_PAUSE = R.id.cast_controls_play_pause_button;
    public static int BUTTON_CLOSE = R.id.cast_controls_close_button;
    /**
     * The only id taken from the Material library's R rather than the app's: the container that
     * the library's bottom sheet dialog creates for its content.
     */
    public static int bottomSheet = com.google.android.material.R.id.design_bottom_sheet;
    /**
     * Device list ids: the list itself, the stop-casting button and its container, and each row's
     * title, connecting label, divider, icon and progress.
     */
    public static int recyclerView = R.id.cast_device_list_recycler_view;
    public static int stopCastButton = R.id.cast_stop_button;
    public static int stopCastContainer = R.id.cast_stop_container;
    public static int title = R.id.cast_title;
    public static int connectingLabel = R.id.cast_device_connecting_label;
    public static int divider = R.id.cast_device_divider;
    public static int icon = R.id.cast_device_icon;
    public static int progress = R.id.cast_device_progress;
    /**
     * These six ids, timeText included, are the same ids IdRes holds under their resource names.
     */
    public static int notificationPlayPauseButton = R.id.notification_playpause_button;
    public static int notificationStopButton = R.id.notification_stop_button;
    public static int notificationBackwardButton = R.id.notification_backward_button;
    public static int notificationForwardButton = R.id.notification_forward_button;
    public static int notificationTitleText = R.id.notification_title;
    public static int timeText = R.id.media_playback_time_textview;
    public static int controlsContainer = R.id.cast_expanded_controls_container;
    public static int posterImage = R.id.cast_expanded_poster_image;
    public static int playPauseButton = R.id.cast_expanded_play_pause_button;
    public static int settingsButton = R.id.cast_expanded_settings_button;
    public static int progressBar = R.id.cast_expanded_progress_bar;
    /**
     * timeContainer and timeContainer2 are two distinct ids in the expanded controller.
     */
    public static int timeContainer = R.id.cast_expanded_time_container;
    public static int deviceNameText = R.id.cast_expanded_device_name;
    public static int closedCaptionButton = R.id.cast_expanded_closed_caption_button;
    public static int languageSettingsView = R.id.cast_expanded_language_settings;
    public static int timeContainer2 = R.id.cast_expanded_time_container2;
    public static int titleText = R.id.cast_expanded_title;
    public static int seekBar = R.id.cast_expanded_seek_bar;
    public static int closeButton = R.id.cast_expanded_close_button;
    public static int devicesButton = R.id.cast_expanded_devices_button;
    /**
     * Language settings ids: the list, each row's name and selection icon, and the header title.
     */
    public static int languageRecyclerView = R.id.cast_language_recycler_view;
    public static int languageName = R.id.cast_language_name;
    public static int languageIcon = R.id.cast_language_icon;
    public static int headerTitle = R.id.cast_language_header_title;
    public static int miniControllerContainer = R.id.cast_mini_controller_container;
}
