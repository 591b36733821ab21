/*
 * Builds one list row per language option and marks the chosen row with a bold text style and a
 * visible check image. Each tap is reported through onSelectOption as the language paired with its
 * spoken text. selectedLanguage is held in the adapter and shared by all rows. bind compares each
 * row's language against it, and setSelection replaces it and asks only the old and new rows to
 * rebind. Each row's spoken text joins the prettified language name with its 1-based position and
 * the list size.
 */
package com.selvoro.video.player.plugin.control.language

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.video.player.R
import com.selvoro.video.player.util.isAndroidTv
import com.selvoro.video.player.util.displayLanguage2
import com.selvoro.video.player.util.prettifyLanguage
import io.meltaria.player.components.LanguageInfo

class ActionButton(
    private val itemList: List<LanguageInfo>,
    selectedLanguage: LanguageInfo?,
    val onSelectOption: ((Pair<LanguageInfo, String>) -> Unit)
) : RecyclerView.Adapter<ActionButton.OptionViewHolder>() {

    /**
     * Only setSelection changes this after construction, and each rebind reads it, so any row
     * redrawn later shows the latest choice.
     */
    var selectedLanguage: LanguageInfo? = selectedLanguage
        private set

    companion object {
        /**
         * Computed once when the companion object loads: on TV unselected rows keep full opacity,
         * while on other devices they are dimmed to 0.6.
         */
        private val UNSELECTED_ALPHA = if (isAndroidTv()) 1.0f else 0.6f
    }

    override fun getItemCount() = itemList.size

    override fun onBindViewHolder(holder: OptionViewHolder, position: Int) =
        holder.bind(itemList[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
        return OptionViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_language_option, parent, false)
        )
    }

    /**
     * Returns without change when either the current or the new selection is null, so a list built
     * with no selection never gains one here. indexOf uses equals and takes the first match, and a
     * row is refreshed only if it is found. For example, with old at index 0 and new at index 2,
     * rows 0 and 2 rebind. If both are the same row, it is notified twice.
     */
    fun setSelection(languageInfo: LanguageInfo?) {
        val oldSelected = this.selectedLanguage ?: return
        languageInfo ?: return
        this.selectedLanguage = languageInfo
        val oldIndex = itemList.indexOf(oldSelected)
        val newIndex = itemList.indexOf(languageInfo)
        if (oldIndex >= 0) notifyItemChanged(oldIndex, Any())
        if (newIndex >= 0) notifyItemChanged(newIndex, Any())
    }

    inner class OptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * These three lateinit fields are set only in bind; the click listener and the styling
         * read them, so they must not be touched before the first bind.
         */
        private lateinit var languageOption: String
        private lateinit var currentLanguage: LanguageInfo
        private lateinit var languageOptionAccessibility: String
        private val optionText: TextView = itemView.findViewById(R.id.language_option_view)
        private val checkImage: ImageView =
            itemView.findViewById(R.id.language_check_image_view)
        /**
         * Null until the first bind.
         */
        private var selectedState : Boolean? = null

        /**
         * languageOptionAccessibility is assigned before updateSelectedState because the styling
         * writes it into contentDescription. The listener takes the language from this bind but
         * reads the accessibility field when it is clicked.
         */
        fun bind(languageInfo: LanguageInfo) {
            currentLanguage = languageInfo
            languageOption = languageInfo.displayLanguage2
            // For example, the row at index 2 of a 5-item list gets the name followed by " 3 de
            // 5".
            languageOptionAccessibility = languageOption.prettifyLanguage() + positionText()
            optionText.text = languageOption
            itemView.setOnClickListener {
                onSelectOption(
                    Pair(languageInfo, languageOptionAccessibility)
                )
            }
            updateSelectedState(languageInfo == selectedLanguage)
        }

        /**
         * Updates the selected state and re-styles the view, whose spoken text follows the bound
         * language even when the state stays the same.
         */
        private fun updateSelectedState(isSelected: Boolean?) {
            selectedState = isSelected
            styleView()
        }

        /**
         * bindingAdapterPosition is 0-based, hence the +1: index 0 in a 4-item list gives " 1 de
         * 4".
         */
        private fun positionText() = " ${this.bindingAdapterPosition + 1} de ${itemList.size}"

        private fun styleView() {
            // A null state, before the first bind, is styled as unselected.
            if (selectedState == true) {
                applySelectedStyle()
            } else {
                applyUnselectedStyle()
            }
        }

        private fun applySelectedStyle() {
            TextViewCompat.setTextAppearance(optionText, R.style.player_text_appearance_bold)
            checkImage.visibility = View.VISIBLE
            optionText.alpha = 1.0f
            // Only the chosen row carries the "Selecionado:" prefix for screen readers.
            itemView.contentDescription = "Selecionado: $languageOptionAccessibility"
        }

        private fun applyUnselectedStyle() {
            TextViewCompat.setTextAppearance(optionText, R.style.player_text_appearance_regular)
            checkImage.visibility = View.INVISIBLE
            optionText.alpha = UNSELECTED_ALPHA
            itemView.contentDescription = languageOptionAccessibility
        }
    }
}
