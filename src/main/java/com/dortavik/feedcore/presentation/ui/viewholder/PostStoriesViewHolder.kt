/*
 * Binds one web-stories item into a card. It shows the title and background image and sends card
 * clicks to postUiEvents with the item and its position. In dark mode it also sets white title
 * text and tints the icon and bottom line with feedColor. The holder keeps no state between binds
 * beyond its constructor values.
 */
package com.dortavik.feedcore.presentation.ui.viewholder

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.svg.setTintColor
import com.selvoro.architecture.extension.loadImage
import com.dortavik.feedcore.FeedUiEvents
import com.dortavik.feedcore.R
import com.dortavik.feedcore.domain.model.postwebstories.PostWebStoriesPostsItem

/**
 * feedColor, isDarkModeEnabled and postUiEvents are vars that are read inside bind, so a change to
 * them takes effect on the next bind call.
 */
class PostStoriesViewHolder(
    itemView: View,
    var feedColor: String,
    var isDarkModeEnabled: Boolean,
    var postUiEvents: FeedUiEvents?
) : RecyclerView.ViewHolder(itemView) {

    private val card = itemView.findViewById<CardView>(R.id.native_webstories_card)
    private val imgBackground: ImageView = itemView.findViewById(R.id.post_image_webstories)
    private val title: TextView = itemView.findViewById(R.id.post_webstories_title)
    private val icon: ImageView = itemView.findViewById(R.id.native_webstories_amp_item_icon)
    private val bottomLine: View =
        itemView.findViewById(R.id.native_webstories_amp_item_bottom_line)

    fun bind(webStoriesPostsItem: PostWebStoriesPostsItem, position: Int) {
        itemView.run {
            title.text = webStoriesPostsItem.titleContent

            imgBackground.loadImage(context, webStoriesPostsItem.image)

            // The listener captures this bind's item and position, so each rebind replaces it with
            // the new pair. A null postUiEvents makes the click do nothing.
            card.setOnClickListener {
                postUiEvents?.postClickEvent(webStoriesPostsItem, position)
            }

            // The colors change only when dark mode is on; feedColor is passed as the string
            // setTintColor takes.
            if(isDarkModeEnabled){
                title.setTextColor(Color.WHITE)
                icon.setTintColor(feedColor)
                bottomLine.setTintColor(feedColor)
            }
        }
    }
}
