/*
 * Shows the language settings dialog fragment on the current activity; ignored with no activity or
 * within a second of the previous action.
 */
package tv.com.selvoro.globocastsdk.view.router

import tv.com.selvoro.globocastsdk.view.languageSettings.LanguageSettingsFragment

class LanguageSettingsViewRouter : BaseViewRouter() {
    fun showLanguageSettings() {
        val activity = getActivityRef()?.get() ?: return
        if (isThrottled()) return
        markAction()
        LanguageSettingsFragment().show(
            activity.supportFragmentManager,
            LanguageSettingsFragment::class.simpleName
        )
    }
}
