/*
 * Bottom sheet for choosing cast audio and subtitle languages. The presenter created with the
 * fragment loads the settings and calls showLanguages, which feeds a list adapter on the sheet's
 * RecyclerView. Taps in the list come back through the two selection callbacks and go on to the
 * presenter.
 */
package tv.com.selvoro.globocastsdk.view.languageSettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import resources.EvsaNiaIds
import resources.CastLayouts
import mn.Language
import mn.LanguageSettings
import tv.com.selvoro.globocastsdk.view.commons.LimitedHeightRecyclerView
import tv.com.selvoro.globocastsdk.view.languageSettings.listView.LanguageListViewPresenter

class LanguageSettingsFragment : BottomSheetDialogFragment(), LanguageListViewPresenter.LanguageListListener,
    LanguageSettingsPresenter.LanguageSettingsView {
    private val settingsPresenter = LanguageSettingsPresenterFactory.createPresenter(this)
    /**
     * Built on first use, in showLanguages. The view must exist by then, or the adapter gets a
     * null RecyclerView and never attaches to it.
     */
    private val listPresenter by lazy {
        LanguageListViewPresenter(
            view?.findViewById<LimitedHeightRecyclerView>(EvsaNiaIds.languageRecyclerView),
            this
        )
    }

    override fun onAudioSelected(language: Language) {
        settingsPresenter.selectAudio(language)
    }

    /**
     * A null language means subtitles are switched off.
     */
    override fun onSubtitleSelected(language: Language?) {
        settingsPresenter.selectSubtitle(language)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(CastLayouts.fragmentLanguageSettings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<LimitedHeightRecyclerView>(EvsaNiaIds.languageRecyclerView)!!
            .layoutManager = LinearLayoutManager(activity)

        // Can reach showLanguages before it returns, through the interactor and presenter
        // callbacks, so the layout manager is set first.
        settingsPresenter.loadSettings()
    }

    override fun showLanguages(languages: LanguageSettings) {
        listPresenter.setLanguages(languages)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
