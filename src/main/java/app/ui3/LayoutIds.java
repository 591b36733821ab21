/*
 * Gives the shorts screens' layout resource ids static names outside R. Several names differ from
 * their resource's, such as errorScreenLayout for error_screen_layout. The fields are not final,
 * so one assignment changes the layout that every later reader gets.
 */
package app.ui3;

import com.selvoro.ge.app.R;

/**
 * Layouts of the shorts rail and consumption screen, read by their view bindings.
 */
public abstract class LayoutIds {
    public static int errorScreenLayout = R.layout.error_screen_layout;
    public static int mediaControlLayout = R.layout.media_control_layout;
    public static int railItem = R.layout.rail_item;
    public static int railLayout = R.layout.rail_layout;
    public static int recirculationCard = R.layout.recirculation_card;
    public static int tutorial_layout = R.layout.tutorial_layout;
    public static int video_page_view_holder = R.layout.video_page_view_holder;
    public static int view_holder_ad = R.layout.view_holder_ad;
    public static int zalnozaPagerLayout = R.layout.zalnoza_pager_layout;
}
