/*
 * Binds one language row: a capitalized name, a text color and icon picked by the selected flag,
 * and a click that reports the item.
 */
package tv.com.selvoro.globocastsdk.view.languageSettings.listView

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import resources.CastColors
import resources.EvsaNiaIds
import resources.DrawableResources
import dimensions.DimensionResolver
import kotlin.text.capitalize

class LanguageCellViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun getTextColor(selected: Boolean): Int {
        val colorRes = if (selected) CastColors.selectedTextColor else CastColors.unselectedTextColor
        // If the color can't be resolved, 0 is used, which is a fully transparent ARGB value.
        return DimensionResolver.resolveColor(colorRes) ?: 0
    }

    fun getIconRes(selected: Boolean): Int {
        return if (selected) DrawableResources.selectedIcon else DrawableResources.unselectedIcon
    }

    fun bind(
        item: LanguageListItem,
        selected: Boolean,
        onSelectItem: (item: LanguageListItem) -> Unit
    ) {
        // capitalize upper-cases only the first character.
        itemView.findViewById<TextView>(EvsaNiaIds.languageName)!!.text = item.name.capitalize()
        itemView.findViewById<TextView>(EvsaNiaIds.languageName)!!
            .setTextColor(getTextColor(selected))
        itemView.findViewById<ImageView>(EvsaNiaIds.languageIcon)!!
            .setImageResource(getIconRes(selected))
        // Replaced on every bind, so a recycled holder reports its current item.
        itemView.setOnClickListener {
            onSelectItem(item)
        }
    }
}
