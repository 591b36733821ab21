// Stand-in for NPAW Youbora lib6 (not served by any registry): the base of a content player's adapter,
// which keeps the player it reports on.
package com.npaw.youbora.lib6.adapter;

public class PlayerAdapter<T> extends BaseAdapter {
    private final T player;

    public PlayerAdapter(T player) {
        this.player = player;
    }

    public T getPlayer() {
        return player;
    }
}
