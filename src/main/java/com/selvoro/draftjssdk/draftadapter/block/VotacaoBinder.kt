/*
 * Binds a poll block: a title, a button tinted with the item's colorPrimary that opens pollUrl,
 * and one of two layouts chosen by whether pollImage is present. With an image, the row loads it
 * through the injected ImageLoaderInterface, hides the top line and stretches the button to full
 * width. Without one, it uses the framed background and tints the top line instead.
 */
package com.selvoro.draftjssdk.draftadapter.block

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.selvoro.draftjssdk.datatypeslocal.block.Votacao
import com.selvoro.draftjssdk.draftadapter.BaseDraftBlockBinder
import com.selvoro.draftjssdk.draftadapter.GenericHolder
import com.selvoro.draftjssdk.draftadapter.ImageLoaderInterface
import com.selvoro.draftjssdk.draftadapter.R

open class VotacaoBinder(
    private val urlClickedListener: (url: String, fromDraft: Boolean) -> Unit,
    private val imageLoader: ImageLoaderInterface
) : BaseDraftBlockBinder<Votacao, VotacaoBinder.VotacaoViewHolder>() {

    override fun bind(item: Votacao, holder: VotacaoViewHolder) {
        holder.votacaoTitle.text = item.data.pollTitle
        holder.votacaoButton.backgroundTintList = ColorStateList.valueOf(item.style.colorPrimary)
        // A new listener replaces the old one on each bind, so a recycled holder opens the current
        // item's url; fromDraft is passed as false here.
        holder.votacaoButton.setOnClickListener {
            urlClickedListener.invoke(item.data.pollUrl, false)
        }
        val votacaoImage = item.data.pollImage
        votacaoImage?.let {
            val imageWidth = votacaoImage.size.M.sizeWidth
            val imageHeight = votacaoImage.size.M.sizeHeight

            imageLoader.loadImage(
                votacaoImage.size.M.sizeUrl,
                holder.votacaoImage,
                imageWidth,
                imageHeight,
                0
            )

            holder.votacaoImage.visibility = View.VISIBLE
            holder.votacaoLayout.setBackgroundResource(R.drawable.votacao_background_null)
            holder.votacaoTopLine.visibility = View.GONE

            // The cast assumes the button's parent in item_votacao is a LinearLayout; otherwise it
            // throws ClassCastException.
            val params = holder.votacaoButton.layoutParams as LinearLayout.LayoutParams
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            holder.votacaoButton.layoutParams = params

        }
            ?: run {
                holder.votacaoLayout.setBackgroundResource(R.drawable.votacao_background)
                holder.votacaoTopLine.backgroundTintList = ColorStateList.valueOf(item.style.colorPrimary)
                holder.votacaoImage.visibility = View.GONE
            }
    }

    override fun createHolder(parent: ViewGroup): VotacaoViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_votacao, parent, false)
        return VotacaoViewHolder(view)
    }

    /**
     * Views are looked up once when the holder is built and reused on every bind.
     */
    class VotacaoViewHolder(override val rootView: View) : GenericHolder {
        val votacaoTitle: TextView = rootView.findViewById(R.id.votacao_title)
        val votacaoImage: ImageView = rootView.findViewById(R.id.votacao_image)
        val votacaoButton: Button = rootView.findViewById(R.id.votacao_button)
        val votacaoLayout: ViewGroup = rootView.findViewById(R.id.votacao_layout)
        val votacaoTopLine: View = rootView.findViewById(R.id.votacao_topline)
    }
}
