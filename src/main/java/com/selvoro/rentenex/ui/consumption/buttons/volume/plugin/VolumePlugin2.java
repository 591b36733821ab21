/*
 * Contract for a plugin that mutes and unmutes on request.
 */
package com.selvoro.rentenex.ui.consumption.buttons.volume.plugin;

public interface VolumePlugin2 {
    void mute();

    void unmute();
}
