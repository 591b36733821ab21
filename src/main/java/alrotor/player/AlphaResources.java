package alrotor.player;

import com.selvoro.ge.app.R;

/**
 * Alphas of the podcast player's buttons and cover, and the height of the minimized player.
 */
public abstract class AlphaResources {
    public static int pressedAlpha = R.dimen.alpha_button_pressed;
    public static int releasedAlpha = R.dimen.no_alpha;
    public static int loadedAlpha = R.dimen.no_alpha;
    public static int loadingAlpha = R.dimen.alpha_image_cover;
    public static int minimizedPlayerHeight = R.dimen.podcast_minimized_player_height;
}
