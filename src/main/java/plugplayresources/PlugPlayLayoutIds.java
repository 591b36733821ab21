package plugplayresources;

import com.selvoro.ge.app.R;

/**
 * Layouts of the plug-and-play rail and its consumption fragment, read by their view bindings.
 */
public abstract class PlugPlayLayoutIds {
    public static int railLayout = R.layout.plug_and_play_rail_layout;
    public static int zalnozaFragment = R.layout.fragment_zalnoza;
}
