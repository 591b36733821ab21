/*
 * A header that inflates the schedule_header layout into itself and exposes its title and
 * subtitle. Text can be set from a string or a string resource, and the subtitle can be shown or
 * hidden separately.
 */
package com.selvoro.widget

import com.selvoro.ge.app.R
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.selvoro.baseviews.extensions.bind
import com.selvoro.baseviews.extensions.gone
import com.selvoro.baseviews.extensions.visible

class ScheduleHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Inflating with this view as the root makes the title and subtitle TextViews its children,
     * where the bind delegates look them up by id.
     */
    init {
        inflate(context, R.layout.schedule_header, this)
    }

    private val txtTitle by bind<TextView>(R.id.schedule_header_title_txt)
    private val txtSubtitle by bind<TextView>(R.id.schedule_header_subtitle_txt)

    /**
     * Resolves the resource with the view's own resources, then delegates to the String overload,
     * so both paths set the text the same way.
     */
    fun setTitle(@StringRes titleId: Int) {
        val title = resources.getString(titleId)
        setTitle(title)
    }

    fun setTitle(title: String) {
        txtTitle.text = title
    }

    fun setSubtitle(@StringRes subtitleId: Int) {
        val subtitle = resources.getString(subtitleId)
        setSubtitle(subtitle)
    }

    fun setSubtitle(subtitle: String) {
        txtSubtitle.text = subtitle
    }

    fun showSubtitle() = txtSubtitle.visible()

    fun hideSubtitle() = txtSubtitle.gone()
}
