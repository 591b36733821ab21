/*
 * Renders an offer card block. createHolder gives the click callback to the holder, and bind
 * forwards the item and image loader to bindViews. bindViews fills the image, title and subtitle,
 * then attaches two nested lists with fresh adapters: bullet texts tinted by the card's style, and
 * link buttons that report taps through the same callback. Sections without content are hidden
 * through a local visibility extension.
 */
package com.selvoro.draftjssdk.draftadapter.block

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.draftjssdk.datatypeslocal.block.CardOferta
import com.selvoro.draftjssdk.draftadapter.BaseDraftBlockBinder
import com.selvoro.draftjssdk.draftadapter.GenericHolder
import com.selvoro.draftjssdk.draftadapter.ImageLoaderInterface
import com.selvoro.draftjssdk.draftadapter.R

class CardOfertaBinder(
    private val imageLoader: ImageLoaderInterface,
    private val buttonClick: (String, Boolean) -> Unit
) : BaseDraftBlockBinder<CardOferta, CardOfertaBinder.CardOfertaViewHolder>() {

    override fun bind(item: CardOferta, holder: CardOfertaViewHolder) {
       holder.bindViews(item, imageLoader)
    }

    override fun createHolder(parent: ViewGroup): CardOfertaViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_card_oferta, parent, false)
        return CardOfertaViewHolder(view, buttonClick)
    }

    class CardOfertaViewHolder(override val rootView: View, private val buttonClick: (String, Boolean) -> Unit) : GenericHolder {
        private val imageView = rootView.findViewById<ImageView>(R.id.cardoferta_image_view)
        private val title = rootView.findViewById<TextView>(R.id.cardoferta_title_text_view)
        private val subTitle = rootView.findViewById<TextView>(R.id.cardoferta_subtitle_text_view)
        private val bulletRecycler = rootView.findViewById<RecyclerView>(R.id.cardoferta_bullet_text_recycler_view)
        private val linksRecycler = rootView.findViewById<RecyclerView>(R.id.cardoferta_button_recycler_view)

        fun bindViews(cardOferta: CardOferta, imageLoader: ImageLoaderInterface) {

            // New adapters are built on every bind, so a reused holder never keeps the previous
            // card's rows.
            val bulletTextAdapter = CardOfertaBulletTextAdapter(cardOferta.style)
            val buttonLinksAdapter = CardOfertaButtonLinksAdapter(buttonClick)

            // When the image has no file, the loader is still called, with an empty string in
            // place of the url.
            imageLoader.loadImage(cardOferta.data.image.file?.thumborUrl ?: "", imageView, 0, 0, 0)

            title.text = cardOferta.data.title

            val subTitleDescription = cardOferta.data.description
            // Passing true hides the view: a description of "  " sets the subtitle to GONE, while
            // "Sale" leaves it VISIBLE.
            subTitle.visibility(subTitleDescription.isBlank())
            subTitle.text = subTitleDescription


            val links: List<CardOferta.Links> = cardOferta.data.links
            val bulletTexts: List<CardOferta.BulletTexts> = cardOferta.data.bulletTexts

            bulletRecycler.apply {
                adapter = bulletTextAdapter
                visibility(bulletTexts.isEmpty())
            }

            linksRecycler.apply {
                adapter = buttonLinksAdapter
                visibility(links.isEmpty())
            }

            // Each adapter is new, so ListAdapter has no earlier list to diff against and takes
            // these lists directly.
            bulletTextAdapter.submitList(bulletTexts)
            buttonLinksAdapter.submitList(links)
        }

        /**
         * The sense is inverted: has is true when content is missing, so true maps to GONE and
         * false to VISIBLE.
         */
        fun View.visibility(has: Boolean) {
            visibility = if(has) View.GONE else View.VISIBLE
        }
    }

}
