/*
 * Records a menu click event whose final value is the clicked items path.
 */
package com.selvoro.menu.analytics

import analytics4.AnalyticsTracker

fun trackMenuClick(menuItemsPath: String) {
    AnalyticsTracker.trackEvent(
        "menu",
        "menu",
        "click-itens",
        menuItemsPath
    )
}
