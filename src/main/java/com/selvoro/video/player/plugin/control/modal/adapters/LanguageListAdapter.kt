/*
 * Shows a list of LanguageInfo rows, marks the row equal to selectedLanguage and reports taps
 * through onSelectOption. onCreateViewHolder inflates the option layout and onBindViewHolder
 * passes the item at that position to the holder's bind. bind sets the label text, alpha, check
 * icon, accessibility text and a typeface that it requests through a callback.
 */
package com.selvoro.video.player.plugin.control.modal.adapters

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.video.player.R
import com.selvoro.video.player.util.LocaleWrapper
import com.selvoro.video.player.util.TypefaceLoader
import com.selvoro.video.player.util.TypefaceLoader.FontFamily2.OPEN_SANS_BOLD
import com.selvoro.video.player.util.TypefaceLoader.FontFamily2.OPEN_SANS_REGULAR
import com.selvoro.video.player.util.prettifyLanguage
import io.meltaria.player.components.LanguageInfo

class LanguageListAdapter(
  private val languages: List<LanguageInfo>,
  private val selectedLanguage: LanguageInfo,
  val onSelectOption: (LanguageInfo) -> Unit
) : RecyclerView.Adapter<LanguageListAdapter.LanguageViewHolder>() {

  override fun getItemCount() = languages.size
  override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
    holder.bind(languages[position])
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
    return LanguageViewHolder(
      LayoutInflater.from(parent.context).inflate(R.layout.item_option_list, parent, false)
    )
  }

  inner class LanguageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val selectedAlpha = 1F
    private val unselectedAlpha = 0.6F
    /**
     * Lazy delegates look each view up on first use and cache it, so recycled holders do not
     * search the layout on every bind.
     */
    private val label: TextView by lazy { itemView.findLabel() }
    private val checkIcon: ImageView by lazy { itemView.findCheckIcon() }

    fun bind(languageInfo: LanguageInfo) {
      val displayLanguage = LocaleWrapper(itemView.context).displayLanguage(languageInfo)
      val contentDescription = displayLanguage.prettifyLanguage()

      with(label) {
        this@LanguageViewHolder.label.text = displayLanguage
        // The listener is attached to the label, not to itemView, so only taps on the label report
        // a selection.
        setOnClickListener(::onOptionClicked)

        // The selected row is found by equality with selectedLanguage, which stays fixed for this
        // adapter, so rebinding never moves the check mark.
        if (languageInfo == selectedLanguage) {
          // Both branches set the typeface and alpha, so a recycled row never keeps the bold style
          // of the row it showed before.
          TypefaceLoader.instance.requestFont(OPEN_SANS_BOLD, this@LanguageViewHolder::applyBoldTypeface)
          this@LanguageViewHolder.label.alpha = selectedAlpha
          checkIcon.visibility = View.VISIBLE
          itemView.contentDescription = "Selecionado: $contentDescription"
        } else {
          TypefaceLoader.instance.requestFont(OPEN_SANS_REGULAR, this@LanguageViewHolder::applyRegularTypeface)
          this@LanguageViewHolder.label.alpha = unselectedAlpha
          checkIcon.visibility = View.INVISIBLE
          itemView.contentDescription = "$contentDescription"
        }
      }
    }

    private fun View.findCheckIcon(): ImageView = findViewById(R.id.check)
    private fun View.findLabel(): TextView = findViewById(R.id.option_label)
    private fun applyBoldTypeface(typeface: Typeface) {
      label.setTypeface(typeface)
    }
    private fun applyRegularTypeface(typeface: Typeface) {
      label.setTypeface(typeface)
    }
    private fun onOptionClicked(view: View) {
      // The language is looked up by the holder's current position at tap time, not captured
      // during bind.
      onSelectOption(languages[bindingAdapterPosition])
    }
  }
}
