/*
 * Deep-link URIs for widget taps; the navigator one takes a URL in its %s slot.
 */
package com.selvoro.core.widgets.components

const val DEEPLINK_TO_MAIN_ACTIVITY = "exampleapp://mainactivity"

const val DEEPLINK_TO_NAVIGATOR = "exampleapp://navigator?url=%s"

const val DEEPLINK_TO_SCHEDULE = "exampleapp://schedule"

const val DEEPLINK_TO_HEART_TEAM = "exampleapp://preferences/heart-team"
