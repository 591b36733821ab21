/*
 * Maps string resource names to integer identifiers in public static, non-final fields, which are
 * read wherever text for these names is looked up. The values are taken as given: a number that
 * doesn't match the built resources makes a lookup return other text or throw. Any code can also
 * overwrite a field for all later readers.
 */
package com.selvoro.videocontent;

public abstract class StringIds {
    /**
     * Singular and plural forms are separate entries, such as a_day here and days below, each with
     * its own identifier.
     */
    public static int a_day = 2132017152;
    public static int a_hour = 2132017153;
    public static int a_minute = 2132017154;
    public static int a_month = 2132017155;
    public static int a_week = 2132017156;
    public static int connection_failed = 2132017400;
    public static int content_exclusive_player = 2132017403;
    public static int days = 2132017408;
    public static int generic_error_player = 2132017531;
    public static int help_button_text = 2132017575;
    public static int hours = 2132017577;
    public static int label_at = 2132017601;
    public static int min = 2132017752;
    public static int minutes = 2132017756;
    public static int months = 2132017773;
    /**
     * These icon_ entries are string identifiers, separate from the similarly named drawable
     * identifiers in DrawableIds, such as icon_baseline_connection_error.
     */
    public static int icon_block_player = 2132017578;
    public static int icon_connection_error = 2132017579;
    public static int icon_connection_error_text = 2132017580;
    public static int icon_transmission_error = 2132017583;
    public static int icon_transmission_error_text = 2132017584;
    public static int sec = 2132018047;
    public static int seconds = 2132018049;
    public static int subscribe_now = 2132018112;
    public static int subtitle_login_required = 2132018116;
    public static int title_login_required = 2132018148;
    public static int transmission_failed = 2132018164;
    public static int try_again = 2132018171;
    public static int update_now = 2132018306;
    public static int weeks = 2132018331;
    public static int ok = 2132017935;
    public static int know_plans = 2132017599;
    public static int try_again_player = 2132018173;
    public static int login_text = 2132017620;
    public static int native_playlist_video = 2132017889;
    public static int native_video_content_share_description = 2132017891;
    public static int native_video_content_back_description = 2132017890;
    public static int back_previous_screen = 2132017243;
    public static int video_content_watch_at_moment = 2132018317;
    public static int chromecast_icon_description = 2132017334;
    public static int chromecast_connected_text = 2132017332;
    public static int chromecast_play_pause_icon_description = 2132017335;
    public static int chromecast_connecting_text = 2132017333;
}
