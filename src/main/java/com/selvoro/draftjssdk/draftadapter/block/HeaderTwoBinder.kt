/*
 * Shows a level-two header whose text is formatted by the injected block formatter. The holder's
 * text view gets a link movement method once, when the holder is created, so that link spans
 * produced by the formatter respond to taps on every later bind.
 */
package com.selvoro.draftjssdk.draftadapter.block

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.selvoro.draftjssdk.datatypeslocal.block.HeaderTwo
import com.selvoro.draftjssdk.draftadapter.BaseBlockFormatter
import com.selvoro.draftjssdk.draftadapter.BaseDraftBlockBinder
import com.selvoro.draftjssdk.draftadapter.GenericHolder
import com.selvoro.draftjssdk.draftadapter.R

open class HeaderTwoBinder(
    private val formatter: BaseBlockFormatter,
    private val isGlobotipoEnabled: Boolean
) : BaseDraftBlockBinder<HeaderTwo, HeaderTwoBinder.HeaderTwoViewHolder>() {

    override fun bind(item: HeaderTwo, holder: HeaderTwoViewHolder) {
        // Blank text, including empty text, is shown as it is without calling the formatter. Any
        // other text is formatted using the view's context, the view itself and the flag passed to
        // the constructor.
        holder.textView.text =
            if (item.text.isBlank()) item.text else
                formatter.format(item, holder.textView.context, holder.textView, isGlobotipoEnabled)
    }

    override fun createHolder(parent: ViewGroup): HeaderTwoViewHolder =
        HeaderTwoViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_headertwo,
                parent,
                false
            )
        ).apply {
            textView.movementMethod = LinkMovementMethod.getInstance()
        }

    class HeaderTwoViewHolder(override val rootView: View) : GenericHolder {

        /**
         * The layout must contain a view with this id, or the lookup fails when the holder is
         * built.
         */
        val textView: TextView = rootView.findViewById(R.id.blockTextHeaderTwo)

    }
}
