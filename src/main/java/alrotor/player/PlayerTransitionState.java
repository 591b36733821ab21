package alrotor.player;

import com.selvoro.ge.app.R;

/**
 * The two states of the podcast player's motion layout: expanded over the screen, or minimized
 * above the bottom navigation.
 */
public abstract class PlayerTransitionState {
    public static int EXPANDED = R.id.player_state_expanded;
    public static int MINIMIZED = R.id.player_state_minimized;
}
