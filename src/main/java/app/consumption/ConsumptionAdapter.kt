/*
 * Shows a RecyclerView list of ParcelableInt items, rendering each ShortVideoVO as a video page
 * (view type 0) and any other item as an ad (type 1). Items are matched by their value, and their
 * contents are compared with equals. All video holders share the same handlers. Volume gets
 * onSecond on bind and onFirst on recycle. The other five click handlers get onSecond on attach
 * and onFirst on detach, and the progress observable gets onAttached and onDetached at those same
 * points; null handlers are skipped.
 */
package app.consumption

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui3.ParcelableInt
import com.selvoro.rentenex.ui.consumption.adapter.viewholder.AdViewHolder
import com.selvoro.rentenex.ui.consumption.adapter.viewholder.VideoPageViewHolder
import com.selvoro.rentenex.ui.rail.ShortVideoVO
import nativeads.NativeAdBuilder

class ConsumptionAdapter(
    private val mediaControlObservables: MediaControlObservables,
    private val animationObservables: AnimationObservables,
    private val displayMode: Int
) : ListAdapter<ParcelableInt, RecyclerView.ViewHolder>(object :
    DiffUtil.ItemCallback<ParcelableInt>() {
    override fun areItemsTheSame(oldItem: ParcelableInt, newItem: ParcelableInt): Boolean {
        // Rows with equal value count as the same item even if their other fields differ;
        // areContentsTheSame then decides whether the row is rebound.
        return oldItem.value == newItem.value
    }

    override fun areContentsTheSame(oldItem: ParcelableInt, newItem: ParcelableInt): Boolean {
        return oldItem == newItem
    }
}) {
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // These numbers must agree with onCreateViewHolder, which builds a VideoPageViewHolder
        // only for 0.
        return when (item) {
            is ShortVideoVO -> 0
            else -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is VideoPageViewHolder) {
            val video = getItem(position)
            // The displayMode given to the constructor is passed through as the button colour.
            holder.bind(
                item = video,
                observables = mediaControlObservables,
                buttonColor = displayMode
            )
            // Volume is tied to bind and recycle rather than attach and detach, so it stays hooked
            // while a holder is off screen but not yet recycled.
            mediaControlObservables.volume?.onSecond(holder)
        } else if (holder is AdViewHolder) {
            val video = getItem(position)
            // Ads get the shared NativeAdBuilder instance and none of the observables.
            holder.bind(video, NativeAdBuilder.instance)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View type 0 is a video page; any other type is an ad.
        return if (viewType == 0) {
            VideoPageViewHolder.create(parent)
        } else {
            AdViewHolder.create(parent)
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        if (holder is VideoPageViewHolder) {
            mediaControlObservables.playPause?.onSecond(holder)
            mediaControlObservables.share?.onSecond(holder)
            mediaControlObservables.like?.onSecond(holder)
            mediaControlObservables.close?.onSecond(holder)
            mediaControlObservables.ctaButton?.onSecond(holder)
            animationObservables.progressBar?.onAttached(holder)
        }
        super.onViewAttachedToWindow(holder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        if (holder is VideoPageViewHolder) {
            mediaControlObservables.playPause?.onFirst(holder)
            mediaControlObservables.share?.onFirst(holder)
            mediaControlObservables.like?.onFirst(holder)
            mediaControlObservables.close?.onFirst(holder)
            mediaControlObservables.ctaButton?.onFirst(holder)
            animationObservables.progressBar?.onDetached(holder)
        }
        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is VideoPageViewHolder) {
            mediaControlObservables.volume?.onFirst(holder)
        }
        super.onViewRecycled(holder)
    }

    companion object
}
