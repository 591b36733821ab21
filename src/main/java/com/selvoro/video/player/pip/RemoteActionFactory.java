/*
 * Wraps the RemoteAction constructor in a static call, passing the icon, title, description and
 * pending intent through unchanged and in that order.
 */
package com.selvoro.video.player.pip;

import android.app.PendingIntent;
import android.app.RemoteAction;
import android.graphics.drawable.Icon;

public abstract class RemoteActionFactory {
    public static RemoteAction createRemoteAction(Icon icon, CharSequence title, CharSequence description, PendingIntent pendingIntent) {
        return new RemoteAction(icon, title, description, pendingIntent);
    }
}
