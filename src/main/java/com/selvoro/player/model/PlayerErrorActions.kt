/*
 * Closed set of actions that an error screen's primary button can trigger.
 */
package com.selvoro.player.model

sealed class PlayerErrorActions {

    object Login : PlayerErrorActions()

    object TryAgain : PlayerErrorActions()

    object KnowPlans : PlayerErrorActions()

    object Help : PlayerErrorActions()
}
