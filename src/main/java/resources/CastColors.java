/*
 * Exposes the cast colour resource ids as static int fields, each read from the app's R when the
 * class initialises. The fields are not final, so code can reassign them.
 */
package resources;

import com.selvoro.ge.app.R;

/**
 * Colours of the cast screens and the cast playback notification.
 */
public abstract class CastColors {
    public static int BUTTON_TINT = R.color.cast_button_tint;
    public static int iconTint = R.color.cast_icon_tint;
    public static int connectedIconTint = R.color.cast_connected_icon_tint;
    public static int connectedText = R.color.cast_connected_text;
    public static int connectingText = R.color.cast_connecting_text;
    public static int searchText = R.color.cast_search_text;
    public static int defaultText = R.color.cast_default_text;
    /**
     * Same colour id as ColorRes.notification_controller_background_color.
     */
    public static int notificationColor = R.color.notification_controller_background_color;
    /**
     * Text colours for the chosen and unchosen rows of the cast language settings list.
     */
    public static int selectedTextColor = R.color.cast_language_selected_text;
    public static int unselectedTextColor = R.color.cast_language_unselected_text;
}
