package com.selvoro.core.carousel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.core.databinding.CarouselBinding

class Carousel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var binding: CarouselBinding
    private val carouselAdapter = CarouselAdapter<Any, CarouselGenericItemViewHolder<Any>>()

    //lambda set through setOnItemClicked, it will be executed when an item is clicked
    private var onItemClicked: ((Any) -> Unit)? = null

    private var onScrollStateChangeListener: ((SCROLL_STATE) -> Unit)? = null

    enum class SCROLL_STATE {
        IDLE,
        SCROLLING
    }

    init {
        binding = CarouselBinding.inflate(LayoutInflater.from(context), this)
        binding.carouselRecycler.apply {
            adapter = carouselAdapter
            // Without an animator, the selection rebinds from notifyItemChanged redraw at once
            // instead of playing the default change animation.
            itemAnimator = null
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }
        // The adapter calls this forwarder, so setOnItemClicked works before or after items are
        // set. Clicks are ignored while no listener is set.
        carouselAdapter.setOnItemClicked {
            onItemClicked?.invoke(it) // call the lambda
        }

        binding.carouselRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // SETTLING is not reported, so a fling gives SCROLLING on drag and IDLE only once
                // it stops.
                when (newState) {
                    RecyclerView.SCROLL_STATE_IDLE -> onScrollStateChangeListener?.invoke(SCROLL_STATE.IDLE)
                    RecyclerView.SCROLL_STATE_DRAGGING -> onScrollStateChangeListener?.invoke(SCROLL_STATE.SCROLLING)
                    else -> return
                }
            }
        })

    }

    /**
     * Throws IndexOutOfBoundsException outside 0 until getItemCount().
     */
    fun getItem(position: Int): Any = carouselAdapter.getItem(position)

    fun getItemCount(): Int = carouselAdapter.itemCount

    /**
     * Matches by equals and returns the first match, or -1 if none.
     */
    fun getItemPosition(item: Any): Int = carouselAdapter.getItemPosition(item)

    /**
     * Set the items in the carousel adapter, the changes are dispatched to the adapter through DiffUtil
     * Items implementing CarouselDiffableItem are compared through that interface
     * The items will be used in the provided viewHolder
     * Carousel view itself doesn't care about the implementation details
     * @param items list of items to be shown
     */
    fun setListItems(items: List<Any>) = carouselAdapter.setItemsList(items)

    /**
     * Set the action to be executed when any item within the carousel is clicked
     * @param listener a lambda function to be used
     */
    fun setOnItemClicked(listener: (Any) -> Unit) {
        this.onItemClicked = listener
    }

    fun setScrollStateChangeListener(listener: (SCROLL_STATE) -> Unit) {
        this.onScrollStateChangeListener = listener
    }


    /**
     * Set the factory to be used in the carousel adapter, it converts the items
     * in CarouselGenericItemViewHolder
     * @param factory the CarouselGenericHolderFactory to be used in the carousel adapter, allowing any types of ItemViewHolder
     */
    fun setViewHolderFactory(factory: CarouselGenericHolderFactory<Any, CarouselGenericItemViewHolder<Any>>) {
        // Must be called before items are set or laid out, because the adapter reads the lateinit
        // factory to create holders.
        carouselAdapter.holderFactory = factory
    }
}
