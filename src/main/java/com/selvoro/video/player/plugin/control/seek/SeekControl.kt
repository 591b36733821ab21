/*
 * Declares the SeekControl class, which has no constructor parameters or members.
 */
package com.selvoro.video.player.plugin.control.seek

class SeekControl
