/*
 * Shows a post-game content row: an optional title above a nested list of draft blocks. Each
 * holder builds one GenericAdapter with the default draft binders plus the backstage photo and
 * video binders. That adapter is attached to the inner RecyclerView at creation, and each bind
 * swaps in the item's blocks through updateItems.
 */
package com.selvoro.confront.presentation.adapters.holders

import android.graphics.Bitmap
import android.view.View
import androidx.recyclerview.widget.SimpleItemAnimator
import com.selvoro.confront.databinding.ItemTrMovePostGameBinding
import com.selvoro.confront.model.EdgeItem
import com.selvoro.confront.model.TrItem
import com.selvoro.confront.presentation.adapters.binders.TrBackstagePhotoBinder
import com.selvoro.confront.presentation.adapters.binders.TrBackstageVideoBinder
import com.selvoro.draftjssdk.datatypeslocal.block.BackstagePhoto
import com.selvoro.draftjssdk.datatypeslocal.block.BackstageVideo
import com.selvoro.draftjssdk.draftadapter.GenericAdapter
import com.selvoro.draftjssdk.draftadapter.ImageLoaderInterface
import listener.RowScopeContent

class TrPostGameViewHolder(
    private val binding: ItemTrMovePostGameBinding,
    imageLoader: ImageLoaderInterface,
    svgStrToBitmap: (svg: String) -> Bitmap,
    urlClickedListener: (url: String, topAnchorVisible: Boolean) -> Unit,
    videoClickedListener: RowScopeContent,
) : EdgeItemViewHolder(binding.root) {
    /**
     * The backstage photo and video binders are each registered for their block class, alongside
     * the default draft binders.
     */
    val adapter: GenericAdapter = GenericAdapter
        .GenericAdapterBuilder()
        .addDefaultDraftBinders(imageLoader, svgStrToBitmap, urlClickedListener, videoClickedListener)
        .addGenericBinder(TrBackstagePhotoBinder(imageLoader), BackstagePhoto::class.java)
        .addGenericBinder(TrBackstageVideoBinder(imageLoader, videoClickedListener), BackstageVideo::class.java)
        .build()

    init {
        // The cast assumes the list's item animator is a SimpleItemAnimator and throws otherwise.
        // Change animations are turned off on it.
        binding.rcvPostGame.run {
            setHasFixedSize(true)
            // Keeps up to 150 offscreen child views before they go back to the shared pool.
            setItemViewCacheSize(RECYCLER_CACHE_SIZE)
            adapter = this@TrPostGameViewHolder.adapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
    }

    override fun bind(item: EdgeItem) {
        item as TrItem

        binding.itemTrTituloPostGame.run {
            // The title view is hidden for a null or blank title and shown otherwise.
            visibility = if (item.title.isNullOrBlank()) View.GONE else View.VISIBLE
            visibility = if (!item.title.isNullOrBlank()) View.VISIBLE else View.GONE
            text = item.title
        }

        // Replaces the nested list's blocks with this item's blocks. The adapter and animation
        // settings are then applied again, as in init.
        adapter.updateItems(item.draftBlocks)
        binding.rcvPostGame.run {
            adapter = this@TrPostGameViewHolder.adapter
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        }
    }

    companion object {
        private const val RECYCLER_CACHE_SIZE = 150
    }
}
