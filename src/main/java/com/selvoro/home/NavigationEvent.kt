/*
 * Lists the home flow's navigation targets: four carry no data, and two carry the URI to open.
 */
package com.selvoro.home

sealed class NavigationEvent {
    object OpenPermission : NavigationEvent()
    object OpenPersonalization : NavigationEvent()
    object OpenHomeScreen : NavigationEvent()
    object OpenOnboardingTeamSelection : NavigationEvent()
    class OpenPushContent(val uri: String) : NavigationEvent()
    class OpenDeepLink(val deepLinkUri: String) : NavigationEvent()
}
