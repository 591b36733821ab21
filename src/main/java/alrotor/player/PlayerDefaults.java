/*
 * Keeps the player's drawable resource ids as public static fields that any class reads by name.
 * Themed art comes in Light and Dark pairs, and a caller chooses one of each pair for the current
 * theme. The fields are not final, so one assignment changes the icon that every later reader
 * gets.
 */
package alrotor.player;

import com.selvoro.ge.app.R;

/**
 * Icons of the podcast player, its speed sheet (speedIcon*: the sheet's close icon) and its notification, light and dark theme.
 */
public abstract class PlayerDefaults {
    /**
     * The notification's default icon is the general R.drawable.icon, not one of the
     * notification_icon drawables below.
     */
    public static int DEFAULT_NOTIFICATION_ICON = R.drawable.icon;
    /**
     * The four notification icons have no Light and Dark pair: one drawable each serves both
     * themes.
     */
    public static int playIcon = R.drawable.notification_icon_play;
    public static int pauseIcon = R.drawable.notification_icon_pause;
    public static int rewindIcon = R.drawable.notification_icon_rewind;
    public static int fastForwardIcon = R.drawable.notification_icon_fastforward;
    public static int artworkPlaceholderLight = R.drawable.cover_placeholder_light;
    public static int artworkPlaceholderDark = R.drawable.cover_placeholder_dark;
    public static int closeLight = R.drawable.close_minimized_theme_light;
    public static int closeDark = R.drawable.close_minimized_theme_dark;
    /**
     * expandButtonLight and expandButtonDark point at the collapse_player drawables.
     */
    public static int expandButtonLight = R.drawable.collapse_player_theme_light;
    public static int expandButtonDark = R.drawable.collapse_player_theme_dark;
    public static int forwardLight = R.drawable.forward_selector_theme_light;
    public static int forwardDark = R.drawable.forward_selector_theme_dark;
    public static int rewindLight = R.drawable.back_10_seconds_selector_theme_light;
    public static int rewindDark = R.drawable.back_10_seconds_selector_theme_dark;
    public static int playPauseLight = R.drawable.play_pause_selector_theme_light;
    public static int playPauseDark = R.drawable.play_pause_selector_theme_dark;
    public static int secondaryPlayPauseLight = R.drawable.play_pause_minimized_selector_theme_light;
    public static int secondaryPlayPauseDark = R.drawable.play_pause_minimized_selector_theme_dark;
    public static int seekBarProgressLight = R.drawable.seekbar_drawable_theme_light;
    public static int seekBarProgressDark = R.drawable.seekbar_drawable_theme_dark;
    public static int shareLight = R.drawable.share_selector_theme_light;
    public static int shareDark = R.drawable.share_selector_theme_dark;
    /**
     * speedIconLight and speedIconDark are a separate pair from lightThemeSpeedIcon and
     * darkThemeSpeedIcon: the first takes the close_theme drawables, the second the selected_theme
     * ones.
     */
    public static int speedIconLight = R.drawable.close_theme_light;
    public static int speedIconDark = R.drawable.close_theme_dark;
    public static int lightThemeSpeedIcon = R.drawable.selected_theme_light;
    public static int darkThemeSpeedIcon = R.drawable.selected_theme_dark;
}
