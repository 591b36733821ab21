/*
 * Binds the shared experiment base class to one fixed experiment key for the colored live-card
 * test.
 */
package com.selvoro.core.compose.ui.components.home

import com.selvoro.core.globoabmanager.BaseGloboAb

class GeNowColoredCardAbTesting :
    BaseGloboAb(
        "ge-app-android-home-live-card-colorido"
    )
