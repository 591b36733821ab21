/*
 * Progress bar contract: seek to a position, reset, set play-when-ready, and show or hide.
 */
package com.selvoro.rentenex.ui.consumption.components.progressbar;

public interface ProgressBarController {

    void seekTo(long fromProgress);

    void reset();

    void setPlayWhenReady(boolean playWhenReady);

    void show();

    void hide();
}
