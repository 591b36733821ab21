/*
 * Forward quick-seek feedback view. It passes its own layout and child view ids to
 * QuickSeekFeedbackView, uses a rotation sign of 1, and supplies the ripple constraints for the
 * shown and hidden states. It mirrors BackwardQuickSeekView, which uses the END edge instead of
 * START.
 */
package com.selvoro.video.player.plugin.core.quickseek

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintSet
import com.selvoro.video.player.R

class ForwardQuickSeekView : QuickSeekFeedbackView {
    /**
     * Opposite sign to BackwardQuickSeekView's -1, so the two views rotate in mirrored directions.
     */
    override val rotationFactor = 1

    constructor(context: Context) : super(
        context = context,
        layoutId = R.layout.forward_quick_seek_view,
        containerId = R.id.quick_seek_forward_container,
        backgroundId = R.id.quick_seek_forward_background,
        drawableId = R.id.quick_seek_forward_drawable,
        durationId = R.id.quick_seek_forward_duration,
        rippleId = R.id.quick_seek_forward_ripple
    )

    /**
     * The XML inflation constructor passes the same ids as the code constructor, so both ways of
     * creating the view give the same layout.
     */
    constructor(context: Context, attrs: AttributeSet) : super(
        context = context,
        attrs = attrs,
        layoutId = R.layout.forward_quick_seek_view,
        containerId = R.id.quick_seek_forward_container,
        backgroundId = R.id.quick_seek_forward_background,
        drawableId = R.id.quick_seek_forward_drawable,
        durationId = R.id.quick_seek_forward_duration,
        rippleId = R.id.quick_seek_forward_ripple
    )

    /**
     * The START constraint is cleared before connecting, so the new anchor replaces the old one.
     * When shown, the ripple's START is tied to the parent's END.
     */
    override fun ConstraintSet.applyShownConstraints() {
        clear(R.id.quick_seek_forward_ripple, ConstraintSet.START)
        connect(
            R.id.quick_seek_forward_ripple,
            ConstraintSet.START,
            ConstraintSet.PARENT_ID,
            ConstraintSet.END,
        )
    }

    /**
     * When hidden, the ripple's START is tied to the parent's START. Only this one edge differs
     * from the shown state.
     */
    override fun ConstraintSet.applyHiddenConstraints() {
        clear(R.id.quick_seek_forward_ripple, ConstraintSet.START)
        connect(
            R.id.quick_seek_forward_ripple,
            ConstraintSet.START,
            ConstraintSet.PARENT_ID,
            ConstraintSet.START,
        )
    }
}
