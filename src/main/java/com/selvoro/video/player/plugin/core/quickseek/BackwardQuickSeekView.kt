/*
 * Backward quick-seek feedback view. It passes its own layout and child view ids to
 * QuickSeekFeedbackView, uses a rotation sign of -1, and supplies the ripple constraints for the
 * shown and hidden states. It mirrors ForwardQuickSeekView, which uses the START edge instead of
 * END.
 */
package com.selvoro.video.player.plugin.core.quickseek

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintSet
import com.selvoro.video.player.R

class BackwardQuickSeekView : QuickSeekFeedbackView {
    /**
     * Opposite sign to ForwardQuickSeekView's 1, so the two views rotate in mirrored directions.
     */
    override val rotationFactor = -1

    constructor(context: Context) : super(
        context = context,
        layoutId = R.layout.backward_quick_seek_view,
        containerId = R.id.quick_seek_backward_container,
        backgroundId = R.id.quick_seek_backward_background,
        drawableId = R.id.quick_seek_backward_drawable,
        durationId = R.id.quick_seek_backward_duration,
        rippleId = R.id.quick_seek_backward_ripple
    )

    /**
     * The XML inflation constructor passes the same ids as the code constructor, so both ways of
     * creating the view give the same layout.
     */
    constructor(context: Context, attrs: AttributeSet) : super(
        context = context,
        attrs = attrs,
        layoutId = R.layout.backward_quick_seek_view,
        containerId = R.id.quick_seek_backward_container,
        backgroundId = R.id.quick_seek_backward_background,
        drawableId = R.id.quick_seek_backward_drawable,
        durationId = R.id.quick_seek_backward_duration,
        rippleId = R.id.quick_seek_backward_ripple
    )

    /**
     * The END constraint is cleared before connecting, so the new anchor replaces the old one
     * instead of conflicting with it. When shown, the ripple's END is tied to the parent's START.
     */
    override fun ConstraintSet.applyShownConstraints() {
        clear(R.id.quick_seek_backward_ripple, ConstraintSet.END)
        connect(
            R.id.quick_seek_backward_ripple,
            ConstraintSet.END,
            ConstraintSet.PARENT_ID,
            ConstraintSet.START,
        )
    }

    /**
     * When hidden, the ripple's END is tied to the parent's END. Only this one edge differs from
     * the shown state.
     */
    override fun ConstraintSet.applyHiddenConstraints() {
        clear(R.id.quick_seek_backward_ripple, ConstraintSet.END)
        connect(
            R.id.quick_seek_backward_ripple,
            ConstraintSet.END,
            ConstraintSet.PARENT_ID,
            ConstraintSet.END,
        )
    }
}
