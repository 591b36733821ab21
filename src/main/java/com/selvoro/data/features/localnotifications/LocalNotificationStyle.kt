/*
 * Holds the drawable resource used as the default small notification icon.
 */
package com.selvoro.data.features.localnotifications

import androidx.annotation.DrawableRes

class LocalNotificationStyle(@DrawableRes var smallIcon: Int)
