package plugplayresources;

import com.selvoro.ge.app.R;

/**
 * View ids of the plug-and-play rail layout, read by its view binding.
 */
public abstract class PlugPlayIds {
    public static int rail = R.id.rail;
}
