/*
 * Abstract class declaring nothing, so it holds no settings of its own.
 */
package com.selvoro.video.player.pip;

public abstract class PipSettings {
}
