/*
 * Player contract for playback control, teardown through destroy and a playing-state query.
 */
package player;

public interface Player2 {
    void play();
    void pause();
    void destroy();
    boolean isPlaying();

}
