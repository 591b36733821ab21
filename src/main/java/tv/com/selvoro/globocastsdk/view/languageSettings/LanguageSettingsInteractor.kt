/*
 * Connects the presenter to DevicePlayback. It registers as a language listener when built and
 * passes each language change, plus one on-demand load, to a weakly held listener. Audio and
 * subtitle selections go straight to playback.
 */
package tv.com.selvoro.globocastsdk.view.languageSettings

import app.cast.DevicePlayback
import java.lang.ref.WeakReference
import mn.Language
import mn.LanguageSettings

class LanguageSettingsInteractor(private val playback: DevicePlayback) :
    DevicePlayback.LanguageListener {
    interface LanguageSettingsInteractorListener {
        fun onSettingsLoaded(languageSettings: LanguageSettings)
    }

    /**
     * Weak and nullable, so updates are dropped while it is unset or after its target is
     * collected.
     */
    private var listener: WeakReference<LanguageSettingsInteractorListener>? = null

    override fun onLanguageChanged(languageSettings: LanguageSettings) {
        listener?.get()?.onSettingsLoaded(languageSettings)
    }

    fun loadLanguageSettings() {
        // A null from playback becomes empty lists, so the listener is still called.
        onLanguageChanged(playback.getLanguage() ?: LanguageSettings(emptyList(), emptyList()))
    }

    fun selectAudio(language: Language) {
        playback.selectLanguage(language)
    }

    fun selectSubtitle(language: Language?) {
        playback.changeLanguage(language)
    }

    init {
        playback.addLanguageListener(this)
    }

    fun setListener(listener: WeakReference<LanguageSettingsInteractorListener>?) {
        this.listener = listener
    }
}
