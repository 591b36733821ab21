/*
 * Empty abstract class with no members, so it can't be instantiated directly.
 */
package com.selvoro.video.player.plugin.core.notification;

public abstract class PlayerNotificationConfig {
}
