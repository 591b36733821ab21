/*
 * Integer layout resource identifiers. The binding classes inflate their layouts by reading these
 * static fields.
 */
package com.selvoro.videocontent;

public abstract class LayoutIds {
    public static int player_plugin_back_button = 2131559380;
    public static int player_cast_button = 2131559376;
    public static int player_plugin_share_button = 2131559382;
    public static int player_plugin_pip_button = 2131559381;
    public static int native_compose_player_container = 2131559347;
}
