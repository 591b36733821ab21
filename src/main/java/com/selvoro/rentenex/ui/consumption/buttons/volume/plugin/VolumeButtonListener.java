/*
 * Volume control contract: dismiss it, or attach and detach VolumePlugin2 plugins.
 */
package com.selvoro.rentenex.ui.consumption.buttons.volume.plugin;

public interface VolumeButtonListener {
    void dismiss();

    void attachPlugin(VolumePlugin2 plugin);

    void detachPlugin(VolumePlugin2 plugin);
}
