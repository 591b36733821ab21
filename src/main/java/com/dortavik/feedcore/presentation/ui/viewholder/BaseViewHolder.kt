/*
 * Shared base for feed row holders that fills views from nullable strings and normalises color
 * strings. Visibility follows whether the data is empty, and content is written by view type.
 * Image loading depends on the optional context.
 */
package com.dortavik.feedcore.presentation.ui.viewholder

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.architecture.extension.loadImage
import com.dortavik.feedcore.presentation.widget.MediaWidget
import app.svg.hide
import app.svg.show

open class BaseViewHolder(
    val context: Context?,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    fun trackGa() { /* No implementation */}

    internal fun handleViewVisibility(view: View, data: String?) {
        if (data.isNullOrEmpty()) {
            // Null and empty strings both hide the view; any other string, even blank, shows it.
            view.removeViewVisibility()
        } else {
            view.turnOnViewVisibility()
        }
    }

    /**
     * Accepts only strings that start with '#' and are 4 to 9 characters long. The 4-character
     * short form is doubled, so "#abc" becomes "#aabbcc". Lengths 5 to 9 are returned unchanged,
     * and the characters after '#' are never checked.
     */
    internal fun checkValidColor(color: String?): String? {
        color?.let {
            if (color.isNotEmpty() && color[FIST_POSITION] == HASHTAG) {
                return if (color.length > HEX_MAX_SIZE) {
                    null
                } else if (color.length < THREE_DIGIT_HEX) {
                    null
                } else {
                    return if (color.length == THREE_DIGIT_HEX) {
                        var response = "#"
                        color.substring(SECOND_POSITION).forEach {
                            response += it + "" + it
                        }
                        return response
                    } else {
                        color
                    }
                }
            }
        }

        return null
    }

    internal fun View.removeViewVisibility() {
        hide()
    }

    internal fun View.turnOnViewVisibility() {
        show()
    }

    internal fun setTextViewText(view: TextView, data: String?) {
        view.text = data
    }

    internal fun setMediaWidgetImage(view: MediaWidget, data: String?) {
        // With a null context no image is loaded and the widget keeps whatever it showed before.
        context?.let {
            view.postImage.loadImage(context, data)
        }
    }

    internal fun setTextColor(view: TextView, data: String) {
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
        view.setTextColor(Color.parseColor(data))
    }

    fun setViewWithDataHandlingVisibility(view: View, data: String?) {
        handleViewVisibility(view, data)
        setViewWithData(view, data)
    }

    internal fun setViewWithData(view: View, data: String?) {
        // TextView text is trimmed and null clears it. A null or empty value leaves a
        // MediaWidget's current image in place. Other view types are ignored.
        when (view) {
            is TextView -> {
                setTextViewText(view, data?.trim())
            }

            is MediaWidget -> {
                data?.takeIf { it.isNotEmpty() }?.let {
                    setMediaWidgetImage(view, it)
                }
            }
        }
    }

    companion object {
        private const val HEX_MAX_SIZE = 9
        private const val THREE_DIGIT_HEX = 4
        private const val HASHTAG = '#'

        private const val FIST_POSITION = 0
        private const val SECOND_POSITION = 1
    }
}
