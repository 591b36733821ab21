/*
 * Returns a new PictureInPictureParams.Builder on each call, so callers never share builder state.
 */
package com.selvoro.video.player.pip;

import android.app.PictureInPictureParams;

public abstract class PipParamsFactory {
    public static PictureInPictureParams.Builder newParamsBuilder() {
        return new PictureInPictureParams.Builder();
    }
}
