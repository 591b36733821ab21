/*
 * Binds a chart block. createHolder inflates item_backstage_chart, and the holder caches its four
 * views once. bind fills the title, optional subtitle, credits and an image, which the
 * caller-supplied svgStrToBitmap renders from the item's URL-encoded SVG.
 */
package com.selvoro.draftjssdk.draftadapter.block

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.selvoro.draftjssdk.datatypeslocal.block.BackstageChart
import com.selvoro.draftjssdk.draftadapter.BaseDraftBlockBinder
import com.selvoro.draftjssdk.draftadapter.GenericHolder
import com.selvoro.draftjssdk.draftadapter.R
import java.net.URLDecoder

open class BackstageChartBinder(
    val svgStrToBitmap: (String) -> Bitmap?
) : BaseDraftBlockBinder<BackstageChart, BackstageChartBinder.BackstageChartViewHolder>() {

    override fun createHolder(parent: ViewGroup): BackstageChartViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val rootView = inflater.inflate(R.layout.item_backstage_chart, parent, false)
        return BackstageChartViewHolder(rootView)
    }

    override fun bind(item: BackstageChart, holder: BackstageChartViewHolder) {
        holder.title.text = item.data.title
        // A null or blank subtitle hides the view; both branches set visibility, so the result
        // never depends on what an earlier bind left.
        if (!item.data.subtitle.isNullOrBlank()) {
            holder.subTitle.text = item.data.subtitle
            holder.subTitle.visibility = View.VISIBLE
        } else {
            holder.subTitle.visibility = View.GONE
        }
        // Credits always get the literal prefix, even when they are empty.
        holder.credits.text = "Fonte: ${item.data.credits}"
        // Decodes percent escapes and '+' as UTF-8, so "%3Csvg+" becomes "<svg " before
        // conversion.
        val decodedSvg = URLDecoder.decode(item.data.svg, "UTF-8")
        val map = svgStrToBitmap(decodedSvg)
        // A null bitmap from the converter leaves the image empty.
        holder.image.setImageBitmap(map)
    }

    class BackstageChartViewHolder(override val rootView: View) : GenericHolder {
        val image: ImageView = rootView.findViewById(R.id.backstageChartImage)
        val title: TextView = rootView.findViewById(R.id.backstageChartTitle)
        val subTitle: TextView = rootView.findViewById(R.id.backstageChartSubTitle)
        val credits: TextView = rootView.findViewById(R.id.backstageChartCredits)
    }
}
