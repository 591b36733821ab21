package resources;

import com.selvoro.ge.app.R;

/**
 * Dimensions of the cast screens.
 */
public abstract class Dimension {
    public static int CAST_CONTROLS_LANGUAGE_LIST_MAX_HEIGHT = R.dimen.cast_controls_language_list_max_height;
}
