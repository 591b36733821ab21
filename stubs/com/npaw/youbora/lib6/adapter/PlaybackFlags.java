// Stand-in for NPAW Youbora lib6 (not served by any registry): the state of one view, as its adapter's
// events move it (started, joined, paused, seeking, buffering).
package com.npaw.youbora.lib6.adapter;

public class PlaybackFlags {
    boolean started;
    boolean joined;
    boolean paused;
    boolean seeking;
    boolean buffering;

    public boolean isStarted() {
        return started;
    }

    public boolean isJoined() {
        return joined;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isSeeking() {
        return seeking;
    }

    public boolean isBuffering() {
        return buffering;
    }

    void reset() {
        started = false;
        joined = false;
        paused = false;
        seeking = false;
        buffering = false;
    }
}
