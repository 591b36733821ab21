/*
 * Wraps a horizontal RecyclerView in a FrameLayout and passes list data, click callbacks and
 * scroll-state callbacks between callers and a CarouselAdapter typed to Any. A holder factory must
 * be set before any items are laid out, because the adapter creates and types every row through
 * it. Listeners can be set at any time, since they are read only when an event fires.
 */
package com.selvoro.baseviews.carousel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.core.databinding.CarouselBinding

@Suppress("UNCHECKED_CAST")
class Carousel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val carouselAdapter = CarouselAdapter<Any, CarouselGenericItemViewHolder<Any>>()
    private lateinit var binding: CarouselBinding
    /**
     * Read on each click, so a listener set after construction still gets clicks; while it is
     * null, clicks are dropped.
     */
    private var onItemClicked: ((CarouselEntity) -> Unit)? = null
    private var onScrollStateChangeListener: ((SCROLL_STATE) -> Unit)? = null

    init {
        binding = CarouselBinding.inflate(LayoutInflater.from(context), this)

        binding.carouselRecycler.apply {
            adapter = carouselAdapter
            // With no item animator, selection changes redraw in place without change animations.
            itemAnimator = null
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
        carouselAdapter.setOnItemClicked { carouselEntity ->
            onItemClicked?.invoke(carouselEntity as CarouselEntity)
        }

        binding.carouselRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Only idle and dragging are reported; settling after a fling produces no
                // callback.
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> onScrollStateChangeListener?.invoke(SCROLL_STATE.IDLE)
                    RecyclerView.SCROLL_STATE_DRAGGING -> onScrollStateChangeListener?.invoke(SCROLL_STATE.SCROLLING)
                }
            }
        })
    }

    /**
     * Diffs against the current list, so only the rows that changed are notified.
     */
    fun setListItems(items: List<Any>) {
        carouselAdapter.setItemsList(items)
    }

    fun getItemCount(): Int = carouselAdapter.itemCount

    fun setOnItemClicked(listener: (CarouselEntity) -> Unit) {
        onItemClicked = listener
    }

    fun setScrollStateChangeListener(listener: (SCROLL_STATE) -> Unit) {
        onScrollStateChangeListener = listener
    }

    fun setViewHolderFactory(factory: CarouselGenericHolderFactory<Any, CarouselGenericItemViewHolder<Any>>) {
        carouselAdapter.holderFactory = factory
    }

    fun getItemPosition(item: Any): Int {
        return carouselAdapter.getItemPosition(item)
    }

    fun getItem(position: Int): Any {
        return carouselAdapter.getItem(position)
    }

    enum class SCROLL_STATE {
        IDLE,
        SCROLLING
    }
}
