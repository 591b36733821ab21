/*
 * Keeps the latest language settings from the interactor and pushes them to a weakly held view,
 * while selections pass straight through to the interactor. It registers itself with the
 * interactor when built. That interactor keeps only a weak reference to it, so the presenter must
 * be held elsewhere to keep receiving updates.
 */
package tv.com.selvoro.globocastsdk.view.languageSettings

import java.lang.ref.WeakReference
import mn.Language
import mn.LanguageSettings

class LanguageSettingsPresenter(
    private val interactor: LanguageSettingsInteractor,
    view: LanguageSettingsView,
) : LanguageSettingsInteractor.LanguageSettingsInteractorListener {
    private val viewRef = WeakReference(view)
    private var languageSettings: LanguageSettings? = null

    interface LanguageSettingsView {
        fun showLanguages(languages: LanguageSettings)
    }

    private fun notifyView() {
        // Nothing is shown until a first load arrives.
        if (languageSettings == null) return
        viewRef.get()?.showLanguages(languageSettings!!)
    }

    override fun onSettingsLoaded(languageSettings: LanguageSettings) {
        this.languageSettings = languageSettings
        notifyView()
    }

    fun loadSettings() {
        interactor.loadLanguageSettings()
    }

    fun selectAudio(language: Language) {
        interactor.selectAudio(language)
    }

    fun selectSubtitle(language: Language?) {
        interactor.selectSubtitle(language)
    }

    init {
        interactor.setListener(WeakReference(this))
    }
}
