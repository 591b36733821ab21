/*
 * Builds a presenter on a new interactor over CastManager.playbackController, so each call adds
 * another language listener to playback.
 */
package tv.com.selvoro.globocastsdk.view.languageSettings

import app.cast.CastManager

object LanguageSettingsPresenterFactory {
    fun createPresenter(view: LanguageSettingsPresenter.LanguageSettingsView): LanguageSettingsPresenter {
        return LanguageSettingsPresenter(
            LanguageSettingsInteractor(
                CastManager.playbackController
            ),
            view,
        )
    }
}
