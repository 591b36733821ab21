/*
 * Abstract class whose one static method, reset, has an empty body.
 */
package com.selvoro.video.player.pip;

public abstract class PipControls {
    public static void reset() {
    }
}
