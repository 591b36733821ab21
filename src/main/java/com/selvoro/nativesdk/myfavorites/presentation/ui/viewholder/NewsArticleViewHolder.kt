/*
 * Binds one favorited news article into a list row. It shows the title and a pt-BR short-date
 * metadata line, sends row clicks to UiEvents and remove-button clicks to the caller's callback,
 * and outside dark mode tints the title with the tenant color once checkValidColor accepts it.
 */
package com.selvoro.nativesdk.myfavorites.presentation.ui.viewholder

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.nativesdk.myfavorites.R
import com.selvoro.nativesdk.myfavorites.UiEvents
import com.selvoro.nativesdk.myfavorites.domain.entity.MyFavoritesItem
import com.selvoro.nativesdk.myfavorites.domain.entity.NewsArticle
import java.text.DateFormat
import java.util.Date
import java.util.Locale

class NewsArticleViewHolder(
    var context: Context?,
    var view: View,
    var tenantColor: String,
    var isDarkModeEnabled: Boolean
) : RecyclerView.ViewHolder(view) {

    private val title: TextView by lazy {
        this.view.findViewById(R.id.news_article_title)
    }

    private val metadata: TextView by lazy {
        this.view.findViewById(R.id.news_article_metadata)
    }

    private val removeFavoriteBtn: View by lazy {
        this.view.findViewById(R.id.news_article_remove_btn)
    }

    fun setFavorites(
        myFavoritesItem: MyFavoritesItem,
        uiEvents: UiEvents?,
        onRemoveFavorite: () -> Unit
    ) {
        // Callers must pass a NewsArticle; any other item makes this cast throw
        // ClassCastException.
        val newsArticle = (myFavoritesItem as NewsArticle)
        title.text = newsArticle.title
        // With no published date the metadata line is cleared, so a recycled row never shows the
        // previous article's date.
        metadata.text = newsArticle.published?.let { formatMetadata(it) } ?: ""

        // Listeners are replaced on each bind, so clicks always report the article currently
        // shown.
        itemView.setOnClickListener {
            uiEvents?.onFavoriteClicked(newsArticle)
        }
        removeFavoriteBtn.setOnClickListener {
            onRemoveFavorite.invoke()
        }

        // In dark mode the tenant color is never applied, and an unusable color leaves the title
        // color as it was.
        if (!isDarkModeEnabled) {
            checkValidColor(tenantColor)?.let { validColor ->
                title.setTextColor(Color.parseColor(validColor))
            }
        }
    }

    // Returns the color if it looks like a hex color, expanding the three-digit form (#RGB -> #RRGGBB)
    private fun checkValidColor(color: String?): String? {
        color ?: return null
        if (color.isEmpty() || color[FIST_POSITION] != HASHTAG) return null
        // This check passes on an empty tail, so a lone "#" reaches the length checks and is
        // rejected there.
        if (!color.substring(SECOND_POSITION).all { it in '0'..'9' || it in 'a'..'f' || it in 'A'..'F' }) return null

        when {
            // Only lengths 4 to 9, counting the '#', get past here; lengths 7 and 9 are returned
            // unchanged.
            color.length > HEX_MAX_SIZE -> return null
            color.length < THREE_DIGIT_HEX -> return null
            // Example: "#1aF" becomes "#11aaFF", keeping each digit's case.
            color.length == THREE_DIGIT_HEX -> {
                var convertedColor = "$HASHTAG"
                color.substring(SECOND_POSITION).forEach { convertedColor += "$it$it" }
                return convertedColor
            }
            else -> return if (color.length == 7 || color.length == HEX_MAX_SIZE) color else null
        }
    }

    /**
     * With no context the template falls back to an empty string; the date uses the short pt-BR
     * style, day before month.
     */
    private fun formatMetadata(date: Date): String = String.format(
        context?.resources?.getString(R.string.my_favorites_metadata_text) ?: "",
        DateFormat.getDateInstance(DateFormat.SHORT, BRAZILIAN_LOCALE).format(date),
    )

    companion object {
        private const val FIST_POSITION = 0
        private const val SECOND_POSITION = 1
        private const val THREE_DIGIT_HEX = 4
        private const val HEX_MAX_SIZE = 9
        private const val HASHTAG = '#'
        private val BRAZILIAN_LOCALE = Locale("pt", "BR")
    }
}
