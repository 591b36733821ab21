/*
 * Integer view identifiers for the plugin buttons and the player container, held as reassignable
 * static fields.
 */
package com.selvoro.videocontent;

public abstract class ViewIds {
    public static int plugin_back_button = 2131363373;
    public static int plugin_cast_button = 2131363374;
    public static int plugin_pip_button = 2131363377;
    public static int plugin_share_button = 2131363378;
    public static int player_container = 2131363353;
}
