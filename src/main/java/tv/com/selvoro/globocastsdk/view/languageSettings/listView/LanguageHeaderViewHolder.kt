/*
 * Shows a section title. The safe call skips binding when the title view isn't in the layout.
 */
package tv.com.selvoro.globocastsdk.view.languageSettings.listView

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import resources.EvsaNiaIds

class LanguageHeaderViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun bind(headerName: String) {
        itemView.findViewById<TextView?>(EvsaNiaIds.headerTitle)?.text = headerName
    }
}
