/*
 * Shows a horizontal rail of short-video items with a title, a sound toggle and a sound hint that
 * hides itself after a delay. The setters only store options in fields. bind applies them to the
 * views and adapter, and subscribe feeds the data. When snapping is on, each time scrolling comes
 * to rest the most visible item becomes the adapter's selected position. Item clicks and, with
 * snapping, item previews are turned into ClickEvent objects that carry the rail title and the
 * last clicked position.
 */
package com.selvoro.rentenex.ui.rail

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.rentenex.ui.databinding.RailLayoutBinding
import app.ui3.DrawableRes2
import com.selvoro.ge.app.R.anim
import app.ui3.StringRes2
import com.selvoro.ge.app.R.styleable
import app.ui3.ViewUtils
import app.content.ContentItem
import events.ClickEvent
import rentenex.rail.adapter.RailAdapter

class RailLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = RailLayoutBinding.inflate(LayoutInflater.from(context), this)
    private val adapter = RailAdapter()

    /**
     * Used as the title text and as the first field of every ClickEvent. While empty, bind keeps
     * the text set in init.
     */
    private var title: String = ""
    /**
     * Fraction of an item's width that must be on screen for the item to count as visible.
     * findCenteredItemPosition clamps it to 0..1.
     */
    private var visibilityThreshold = 0.8f
    private var preferLast = true
    private var showRecirculationCard: RecirculationCard? = null
    /**
     * Position of the last clicked item, reported in every ClickEvent, including preview events.
     */
    private var selectedPosition = 0
    private var clickListener: ((ClickEvent) -> Unit)? = null
    /**
     * Position selected by the last updateSelection call, kept so the old row can be refreshed
     * when the selection moves.
     */
    private var lastHighlighted = 0
    private var snapEnabled = false

    private var titleColor: String? = null

    private var titleVisible = true
    private var startArrowVisible = true
    private var endArrowVisible = true
    private var soundVisible = true
    private var soundOn = true

    /**
     * Created once, so onDetachedFromWindow removes the same instance that onAttachedToWindow
     * added.
     */
    private val scrollListener = createScrollListener()

    init {
        val typedArray = context.obtainStyledAttributes(attrs, styleable.RailLayout)
        try {
            binding.txtTitleRail.text =
                typedArray.getString(styleable.RailLayout_title) ?: context.getString(StringRes2.rail_default_title)
        } finally {
            typedArray.recycle()
        }
    }

    private fun scheduleCheckSoundHint() {
        // Runs on the main looper after CHECK_SOUND_HINT_DELAY milliseconds (5000). Each call
        // posts a separate callback.
        Handler(Looper.getMainLooper()).postDelayed({ showCheckSoundHint() }, CHECK_SOUND_HINT_DELAY)
    }

    private fun initListeners() {
        scheduleCheckSoundHint()
        binding.ibRailSoundOption.setOnClickListener { toggleSoundOption(it) }
    }

    private fun createClickEvent(
        id: String,
        title: String,
        position: Int
    ): ClickEvent {
        // The title parameter goes into ContentItem, while the event's own title is the rail's.
        // For previews, selectedPosition can differ from position.
        return ClickEvent(
            this@RailLayout.title,
            ContentItem(id, title, position),
            selectedPosition,
            "video"
        )
    }

    // Picks the first item visible beyond the threshold, or the last one when the rail reaches its end.
    private fun findCenteredItemPosition(): Int? {
        val lm = binding.rvRailItems.layoutManager as? LinearLayoutManager ?: return null

        val firstIndex = lm.findFirstVisibleItemPosition()
        val lastIndex = lm.findLastVisibleItemPosition()

        // An empty list gives NO_POSITION, which has no view, so the method returns null.
        val firstView = lm.findViewByPosition(firstIndex) ?: return null
        val lastView = lm.findViewByPosition(lastIndex) ?: return null

        // Holds the first item's right edge plus its right margin. Its visible share is measured
        // from the left padding up to this edge.
        val firstVisibleLeft =
            lm.getDecoratedRight(firstView) + (firstView.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin.orZero()
        // Holds the last item's left edge minus its left margin. Its visible share is measured
        // from this edge to the right padding.
        val lastVisibleRight =
            lm.getDecoratedLeft(lastView) - (lastView.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin.orZero()

        val paddingLeft = lm.paddingLeft
        val parentWidth = lm.width - lm.paddingRight

        // Example: paddingLeft 16, right edge 216, no margin, width 250 gives (216-16)/250 = 0.8,
        // which meets the default threshold.
        val firstVisibilityPercent = (firstVisibleLeft - paddingLeft).toFloat() / firstView.width
        // Example: width 1080 and paddingRight 16 give parentWidth 1064. A last item starting at
        // 900 with width 250 gives 164/250 = 0.656, so end becomes lastIndex - 1.
        val lastVisibilityPercent = (parentWidth - lastVisibleRight).toFloat() / lastView.width

        val threshold = visibilityThreshold.coerceIn(0f, 1f)

        val firstVisible = firstVisibilityPercent >= threshold
        val lastVisible = lastVisibilityPercent >= threshold

        val start = if (firstVisible) firstIndex else firstIndex + 1
        val end = if (lastVisible) lastIndex else lastIndex - 1

        val itemCount = adapter.itemCount
        // Only end is capped at itemCount - 1. If visible items 3..4 both miss the threshold, the
        // range 4..3 is empty and the method returns null.
        val range = start..end.coerceAtMost(itemCount - 1)
        if (range.isEmpty()) return null

        // Example: with 10 items and range 7..9, it returns 9 when preferLast is set, otherwise 7.
        val isLast = range.last == (itemCount - 1)
        return if (preferLast && isLast) range.last else range.first
    }

    private fun Int?.orZero() = this ?: 0

    private fun updateSelection() {
        val pos = findCenteredItemPosition()
        pos?.let { center ->
            adapter.setSelectedPosition(center)
            if (lastHighlighted != center) {
                // Both the old and the new row are refreshed, lower position first. An unchanged
                // position notifies nothing.
                if (lastHighlighted < center) {
                    adapter.notifyItemChanged(lastHighlighted)
                    adapter.notifyItemChanged(center)
                } else {
                    adapter.notifyItemChanged(center)
                    adapter.notifyItemChanged(lastHighlighted)
                }
            }
            lastHighlighted = center
        }
    }

    private fun createScrollListener(): RecyclerView.OnScrollListener {
        return object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only a scroll coming to rest with snapping on moves the selection.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && snapEnabled) updateSelection()
            }
        }
    }

    /**
     * Call after the setters. Each call reapplies every stored option and schedules another hint
     * dismissal.
     */
    fun bind() {
        adapter.setHighlightEnabled(startArrowVisible)
        adapter.setShowLabels(endArrowVisible)

        ViewUtils.setVisible(binding.flRailCheckSound, soundVisible)
        ViewUtils.setVisible(binding.ibRailSoundOption, soundVisible)
        ViewUtils.setVisible(binding.txtTitleRail, titleVisible)

        // If the title is hidden or empty, the text from init stays. The color string must be a
        // form Color.parseColor accepts, such as "#RRGGBB".
        if (titleVisible && title.isNotEmpty()) {
            binding.txtTitleRail.apply {
                text = title
                contentDescription = title
                titleColor.takeIf { !it.isNullOrEmpty() }?.apply { setTextColor(Color.parseColor(this)) }
            }
        }

        if (snapEnabled) {
            // Snapping also sets an initial selection and turns item previews into ClickEvents.
            updateSelection()
            adapter.setOnRailItemPreviewListener { id, title, position ->
                clickListener?.invoke(createClickEvent(id, title, position))
            }
        }

        binding.rvRailItems.adapter = adapter
        initListeners()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.rvRailItems.addOnScrollListener(scrollListener)
    }

    override fun onDetachedFromWindow() {
        binding.rvRailItems.removeOnScrollListener(scrollListener)
        super.onDetachedFromWindow()
    }

    fun setOnClickEventListener(action: ((ClickEvent) -> Unit)?) {
        clickListener = action
    }

    /**
     * The position is stored before the event is built, so the event reports the clicked item. The
     * callback also receives the current sound state.
     */
    fun setOnRailItemClick(railItemClick: RowScopeContent) {
        adapter.setOnRailItemClickListener { id, title, position ->
            selectedPosition = position
            railItemClick.invoke(soundOn, id, position)
            clickListener?.invoke(createClickEvent(id, title, position))
        }
    }

    fun setTitleColor(color: String?) {
        // Null keeps the previous color.
        color?.let { titleColor = it }
    }

    fun setTitleText(title: String) {
        this.title = title
    }

    /**
     * These flag setters touch no view. Their values show only after the next bind.
     */
    fun showSound(show: Boolean) {
        soundVisible = show
    }

    fun showEndArrow(show: Boolean) {
        endArrowVisible = show
    }

    fun enableSnap(show: Boolean) {
        snapEnabled = show
    }

    fun showStartArrow(show: Boolean) {
        startArrowVisible = show
    }

    fun showTitle(show: Boolean) {
        titleVisible = show
    }

    /**
     * Replaces the list with a copy of rail.renteNex, then adds the stored card as header. A card
     * set later appears only after the next subscribe.
     */
    fun subscribe(rail: RailVO) {
        adapter.submitList(rail.renteNex.toList())
        adapter.addHeaderItem(showRecirculationCard)
    }

    fun setRecirculationCard(card: RecirculationCard?, feedColor: String?) {
        // A null card keeps any earlier one. A non-null feedColor is written into the passed card
        // object before it is stored.
        card?.apply { feedColor?.let { this.feedColor = it } }?.also { showRecirculationCard = it }
    }

    // Plays the exit animation on the sound hint and hides it.
    private fun showCheckSoundHint() {
        binding.flRailCheckSound.startAnimation(
            AnimationUtils.loadAnimation(
                context,
                anim.check_sound_exit
            )
        )
        ViewUtils.setVisible(binding.flRailCheckSound, false)
    }

    private fun toggleSoundOption(view: View) {
        // The icon shows the state after the toggle, and that new state is what item clicks
        // report.
        if (soundOn) {
            binding.ibRailSoundOption.setImageResource(DrawableRes2.ic_sound_off)
        } else {
            binding.ibRailSoundOption.setImageResource(DrawableRes2.ic_sound_on)
        }
        soundOn = !soundOn
    }

    companion object {
        private const val CHECK_SOUND_HINT_DELAY = 5000L
    }
}
