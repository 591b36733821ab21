/*
 * Maps drawable names to integer resource identifiers in public static fields that aren't final,
 * so any code can reassign them and every later reader sees the change. Nothing checks the
 * numbers. Each must equal the identifier the build gave that drawable, or lookups load the wrong
 * image or fail.
 */
package com.selvoro.videocontent;

public abstract class DrawableIds {
    public static int ic_baseline_arrow_back_24 = 2131231275;
    public static int ic_baseline_cast = 2131231277;
    public static int ic_baseline_cast_connected = 2131231278;
    public static int baseline_cast_24 = 2131230954;
    public static int baseline_cast_connected_24 = 2131230955;
    public static int baseline_keyboard_arrow_down_24 = 2131230957;
    public static int baseline_keyboard_arrow_up_24 = 2131230958;
    public static int ic_baseline_lock = 2131231287;
    public static int ic_baseline_pause_24 = 2131231288;
    public static int ic_baseline_picture_in_picture_24 = 2131231292;
    public static int ic_baseline_playlist_play_24 = 2131231296;
    public static int ic_baseline_play_arrow_24 = 2131231294;
    public static int ic_baseline_share_24 = 2131231298;
    public static int ic_baseline_transmission_error = 2131231301;
    public static int icon_baseline_connection_error = 2131231776;
    public static int ic_baseline_connectivity = 2131231282;
    public static int ic_baseline_try_again = 2131231302;
    public static int ic_baseline_vector_user = 2131231303;
}
