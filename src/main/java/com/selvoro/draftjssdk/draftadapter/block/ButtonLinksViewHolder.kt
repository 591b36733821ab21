/*
 * Holds one link button of a card: from inflates the row, and bind sets the label and a click
 * listener that reports the link's url to the callback.
 */
package com.selvoro.draftjssdk.draftadapter.block

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.draftjssdk.datatypeslocal.block.CardOferta
import com.selvoro.draftjssdk.draftadapter.R

class ButtonLinksViewHolder(binding: View) : RecyclerView.ViewHolder(binding) {

    private val button = binding.findViewById<Button>(R.id.link_button)

    fun bind(item: CardOferta.Links, click: (String, Boolean) -> Unit) {
        button.text = item.text
        button.setOnClickListener {

            // A link with a null url still shows its button, but a tap does nothing; a non-null
            // url is reported with false as the second argument.
            item.url?.let { link ->
                click(link, false)
            }

        }
    }
    companion object {

        fun from(parent: ViewGroup): ButtonLinksViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val view = layoutInflater.inflate(R.layout.item_link_button_view_holder, parent, false)

            return ButtonLinksViewHolder(view)
        }
    }
}
