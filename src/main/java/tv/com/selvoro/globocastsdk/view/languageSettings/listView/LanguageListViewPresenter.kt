/*
 * RecyclerView adapter that attaches itself to the given view, flattens audio and subtitle
 * languages into one list with section headers, and reports taps to a weakly held listener.
 * setLanguages builds the rows and redraws everything. A tap runs handleSelection, which moves the
 * selected flag on the shared Language objects, redraws the old and new rows, then calls the
 * listener. Selection state lives on those Language objects, not on the rows.
 */
package tv.com.selvoro.globocastsdk.view.languageSettings.listView

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference
import java.util.Locale
import resources.CastLayouts
import mn.Language
import mn.LanguageSettings
import tv.com.selvoro.globocastsdk.view.languageSettings.LanguageType

class LanguageListViewPresenter(
    view: RecyclerView?,
    listener: LanguageListListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    enum class ItemType {
        HEADER,
        CELL
    }

    interface LanguageListListener {
        fun onSubtitleSelected(language: Language?)
        fun onAudioSelected(language: Language)
    }

    private val listenerRef: WeakReference<LanguageListListener> = WeakReference(listener)

    // Subtitle entry that turns subtitles off
    private val offLanguage = Language(-1, "Desligadas", false)

    // Section headers have no type
    private val audioHeader = LanguageListItem(null, -100, "Áudio")
    /**
     * Headers are told apart from cells by their null type, not by these ids.
     */
    private val subtitleHeader = LanguageListItem(null, -101, "Legenda")

    private var audioLanguages: List<Language> = emptyList()
    private var subtitleLanguages: List<Language> = emptyList()
    private var items: List<LanguageListItem> = emptyList()

    companion object {
        // The language name is read as a locale code and shown in Brazilian Portuguese, e.g. "en"
        // becomes "inglês".
        private fun toListItem(type: LanguageType, language: Language): LanguageListItem {
            return LanguageListItem(
                type, language.id, Locale(
                    language.name
                ).getDisplayLanguage(Locale("pt", "BR"))
            )
        }
    }

    private fun getLanguages(type: LanguageType): List<Language> {
        return when (type) {
            LanguageType.AUDIO -> audioLanguages
            LanguageType.SUBTITLE -> subtitleLanguages
        }
    }

    private fun findSelectedLanguage(type: LanguageType): Language? {
        return getLanguages(type).find { it.selected }
    }

    /**
     * The first match across both lists wins. An unknown id, such as a header's, counts as
     * unselected.
     */
    private fun isLanguageSelected(id: Int): Boolean {
        return (audioLanguages + subtitleLanguages).find { it.id == id }?.selected ?: false
    }

    private fun handleSelection(item: LanguageListItem) {
        updateSelection(item)
        // The language sent out carries the displayed name, not the name it came in with.
        val language = Language(
            item.id, item.name, true
        )
        when (item.type) {
            LanguageType.AUDIO -> {
                listenerRef.get()?.onAudioSelected(language)
            }

            LanguageType.SUBTITLE -> {
                when (language.id) {
                    // The off entry is reported as a null subtitle.
                    offLanguage.id -> {
                        listenerRef.get()?.onSubtitleSelected(null)
                    }

                    else -> {
                        listenerRef.get()?.onSubtitleSelected(language)
                    }
                }
            }

            else -> {}
        }
    }

    private fun updateLanguages(audio: List<Language>, subtitle: List<Language>) {
        // offLanguage is reused across loads and sits in the subtitle list, so its old flag must
        // be cleared before checking for a selected subtitle.
        offLanguage.selected = false
        audioLanguages = audio
        subtitleLanguages = subtitle

        val audios = audioLanguages.map { toListItem(LanguageType.AUDIO, it) }
        val subtitles = subtitleLanguages.map { toListItem(LanguageType.SUBTITLE, it) }
        if (findSelectedLanguage(LanguageType.SUBTITLE) == null) {
            offLanguage.selected = true
        }

        items = mutableListOf<LanguageListItem>().apply {
            // Audio needs at least two tracks to show. With one track, only the subtitle section
            // appears, and that section always has the off row when filled through setLanguages.
            if (audios.size > 1) {
                addAll(listOf(audioHeader) + audios)
            }
            if (subtitles.isNotEmpty()) {
                addAll(listOf(subtitleHeader) + subtitles)
            }
        }

        notifyDataSetChanged()
    }

    private fun updateSelection(item: LanguageListItem) {
        val type = item.type ?: return
        val currentSelected = findSelectedLanguage(type)
        // Taken before the flags change, since afterwards the new choice would be found instead.
        val currentSelectedIndex = currentSelected?.let { language ->
            items.indexOfFirst { it.id == language.id }
        } ?: -1
        val selectedIndex = items.indexOf(item)

        // Only the tapped type's list is touched, so choosing a subtitle keeps the audio choice.
        getLanguages(type).forEach { language ->
            language.selected = (language.id == item.id)
        }

        if (currentSelectedIndex >= 0) {
            notifyItemChanged(currentSelectedIndex)
        }
        if (selectedIndex >= 0) {
            notifyItemChanged(selectedIndex)
        }
    }

    fun setLanguages(languages: LanguageSettings) {
        // Puts the off entry first in the subtitle section.
        updateLanguages(languages.audio, listOf(offLanguage) + languages.subtitle)
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        return if (items[position].type == null) ItemType.HEADER.ordinal else ItemType.CELL.ordinal
    }

    override
    fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            ItemType.HEADER.ordinal -> {
                // A holder of the wrong class is skipped silently.
                val headerView = viewHolder as? LanguageHeaderViewHolder
                headerView?.bind(items[position].name)
            }

            ItemType.CELL.ordinal -> {
                val cellView = viewHolder as? LanguageCellViewHolder
                items[position].let {
                    // Selection is read from the Language flags, so it reflects the latest
                    // updateSelection.
                    cellView?.bind(
                        item = it,
                        selected = isLanguageSelected(it.id),
                        onSelectItem = ::handleSelection
                    )
                }

            }
        }
    }

    /**
     * Any type other than header gets a cell.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == ItemType.HEADER.ordinal) {
            val options = LayoutInflater.from(viewGroup.context)
                .inflate(CastLayouts.languageSettingsHeader, viewGroup, false)
            LanguageHeaderViewHolder(options)
        } else {
            val cell = LayoutInflater.from(viewGroup.context)
                .inflate(CastLayouts.languageSettingsItem, viewGroup, false)
            LanguageCellViewHolder(cell)
        }

    init {
        view?.adapter = this
    }
}
