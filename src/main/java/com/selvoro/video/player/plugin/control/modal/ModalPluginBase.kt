/*
 * Builds a modal menu row showing a label and the current value, plus a detail view listing the
 * options. Subclasses supply the options, the current choice, the resource ids and the selection
 * handler. The init block reads these, fills the row and wires the list. Both an item click and
 * the close button end in closePluginMainView.
 */
package com.selvoro.video.player.plugin.control.modal

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.video.player.R
import com.selvoro.video.player.plugin.control.modal.adapters.LanguageListAdapter
import com.selvoro.video.player.util.LocaleWrapper
import com.selvoro.video.player.util.sortedLanguages
import io.meltaria.player.components.Core
import io.meltaria.player.components.LanguageInfo

abstract class ModalPluginBase constructor(
    core: Core,
    name: String
) : OverlayModalPlugin(core, name) {

    /**
     * The ConstraintLayout only supplies layout params for the inflated root; with attachToRoot
     * false, the row stays unattached.
     */
    override val view: View by lazy {
        LayoutInflater.from(applicationContext).inflate(
            R.layout.item_modal_plugin,
            ConstraintLayout(applicationContext),
            false
        )
    }

    override val detailView: View? by lazy {
        LayoutInflater.from(applicationContext).inflate(R.layout.modal_plugin_content, null)
    }

    val label: TextView? by lazy { view?.findViewById<TextView>(R.id.label) }

    val selectedValue: TextView? by lazy { view?.findViewById<TextView>(R.id.selected_value) }

    val modalPluginLabel: TextView? by lazy { detailView?.findViewById<TextView>(R.id.modal_plugin_label) }

    abstract val idResource: Int

    abstract val labelResId: Int

    abstract fun getOptions(): Set<LanguageInfo>

    abstract fun getSelectedOption(): LanguageInfo

    abstract fun onSelectOption(languageInfo: LanguageInfo)

    /**
     * Runs inside the base constructor, before subclass fields exist, so any override used here
     * must not depend on them. Two or more options show the row; zero or one option hides it.
     */
    init {
        if (getOptions().size > 1) {
            show()
        } else {
            hide()
        }

        label?.text = applicationContext.resources?.getText(labelResId)
        // Swaps the shared id for a per-plugin one, so later lookups by R.id.label miss it, but
        // the cached lazy reference stays valid.
        label?.id = idResource

        selectedValue?.text = LocaleWrapper(applicationContext).displayLanguage(getSelectedOption())
        modalPluginLabel?.text = applicationContext.resources?.getText(labelResId)

        setupOptions()
    }

    private fun setupOptions() {
        detailView?.findViewById<RecyclerView>(R.id.modal_plugin_options)?.apply {
            layoutManager = LinearLayoutManager(applicationContext)
            val options = getOptions().sortedLanguages()
            // A click applies the chosen language first and then closes the detail view.
            adapter = LanguageListAdapter(options, getSelectedOption()) { language ->
                onSelectOption(language)
                closePluginMainView()
            }
        }

        detailView?.findViewById<ImageButton>(R.id.close_options)?.apply {
            setOnClickListener { closePluginMainView() }
        }
    }
}
