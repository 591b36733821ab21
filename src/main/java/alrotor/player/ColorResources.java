/*
 * Holds the podcast player's colour resource ids as public static int fields that callers read by
 * name, paired by theme as Light and Dark. A caller picks one id of each pair for the current
 * theme and resolves it through the app's resources to get the actual colour. The fields are not
 * final, so one assignment changes the id that every later reader gets.
 */
package alrotor.player;

import com.selvoro.ge.app.R;

/**
 * Colours of the podcast player and its speed sheet, light and dark theme.
 */
public abstract class ColorResources {
    /**
     * lightThemeColor and darkThemeColor hold the title-text colours; speedTextLight and
     * speedTextDark below hold the same two ids.
     */
    public static int lightThemeColor = R.color.title_text_color_theme_light;
    public static int darkThemeColor = R.color.title_text_color_theme_dark;
    /**
     * defaultColor and defaultProductColor name one resource, so both give the same colour unless
     * one is reassigned.
     */
    public static int defaultColor = R.color.default_player_color;
    public static int defaultProductColor = R.color.default_player_color;
    public static int backgroundLight = R.color.background_theme_light;
    public static int backgroundDark = R.color.background_theme_dark;
    public static int sheetBackgroundLight = R.color.background_playback_speed_theme_light;
    public static int sheetBackgroundDark = R.color.background_playback_speed_theme_dark;
    public static int dividerLight = R.color.line_button_playback_speed_theme_light;
    public static int dividerDark = R.color.line_button_playback_speed_theme_dark;
    public static int labelLight = R.color.bottom_sheet_text_theme_light;
    public static int labelDark = R.color.bottom_sheet_text_theme_dark;
    public static int timeTextLight = R.color.seek_bar_text_color_theme_light;
    public static int timeTextDark = R.color.seek_bar_text_color_theme_dark;
    public static int seekBarThumbLight = R.color.seek_bar_thumb_color_theme_light;
    public static int seekBarThumbDark = R.color.seek_bar_thumb_color_theme_dark;
    public static int progressLight = R.color.progress_bar_color_theme_light;
    public static int progressDark = R.color.progress_bar_color_theme_dark;
    public static int speedTextLight = R.color.title_text_color_theme_light;
    public static int speedTextDark = R.color.title_text_color_theme_dark;
    /**
     * This pair takes the playback_speed_selector resources, not the title-text ones that
     * speedTextLight and speedTextDark use, so the two pairs are not interchangeable.
     */
    public static int lightThemeSpeedText = R.color.playback_speed_selector_theme_light;
    public static int darkThemeSpeedText = R.color.playback_speed_selector_theme_dark;
}
