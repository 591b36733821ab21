/*
 * Shows a Balloon tooltip beside a composable anchor, which is hosted in an inflated ComposeView
 * inside AndroidView. The balloon is built once and remembered, and its content is bound when the
 * host view is created. From then on the observable showTooltip flag in GeTooltipConfig drives
 * showing and hiding through the update block. Each show first calls trackingScreenview, and a
 * callback registered on the builder resets showTooltip to false.
 */
package com.selvoro.core.compose.ui.components.tooltip

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LifecycleOwner
import com.selvoro.compose.ui.components.tooltip.BalloonPosition
import com.selvoro.core.R
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import nf.c_2
import u3.a_2

@Composable
fun GeTooltip(
    anchor: @Composable () -> Unit,
    tooltipConfig: GeTooltipConfig,
) {
    val owner = LocalLifecycleOwner.current
    val localContext = LocalContext.current
    // remember has no keys, so the balloon is built once per composition; later changes to
    // marginTop, arrowPosition, balloonAlignPosition or balloonOverlayShape in tooltipConfig do
    // not rebuild it.
    val balloon = remember {
        buildBalloon(
            context = localContext,
            lifecycleOwner = owner,
            tooltipConfig = tooltipConfig
        )
    }

    // factory runs once per view creation, so text, labels and customView are read only then,
    // while update re-runs whenever showTooltip.value, which it reads, changes.
    AndroidView(
        factory = { context ->
            val composeView = LayoutInflater.from(context)
                .inflate(R.layout.view_compose_wrapper, null) as ComposeView
            composeView.setContent(anchor)
            setupBalloonView(balloon, tooltipConfig)
            composeView
        },
        update = { contentView ->
            if (tooltipConfig.showTooltip.value) {
                // The m0() check gates the branch, so tracking and showing happen only when it
                // returns false; a repeated update with the flag still true does nothing.
                if (!balloon.m0()) {
                    tooltipConfig.trackingScreenview()
                    balloon.showBalloonView(contentView, tooltipConfig.balloonPosition)
                }
            } else {
                if (balloon.m0()) {
                    balloon.G()
                    tooltipConfig.showTooltip.value = false
                }
            }
        }
    )
}

private fun buildBalloon(
    context: Context,
    lifecycleOwner: LifecycleOwner,
    tooltipConfig: GeTooltipConfig
): Balloon {
    return Balloon.a_2(context)
        .v1(1f)
        .e1(Int.MIN_VALUE)
        .g1(R.layout.view_tooltip)
        .U0(R.drawable.ic_tooltip_arrow_up)
        .Y0(26)
        .X0(getTooltipAlignArrowPosition(tooltipConfig.balloonAlignPosition))
        .W0(tooltipConfig.arrowPosition)
        .q1(16)
        .k1(tooltipConfig.marginTop)
        .i1(16)
        .j1(16)
        .b1(8f)
        .Z0(R.color.tooltip_background)
        .a1(BalloonAnimation.ELASTIC)
        .o1(12f)
        .n1(R.color.colorOverlay)
        .f1(true)
        .h1(lifecycleOwner)
        .l1 {
            // Resetting the flag here keeps showTooltip matching the balloon, so the next update
            // takes the else branch rather than re-showing.
            tooltipConfig.showTooltip.value = false
        }
        .m1 { _, _ ->
            tooltipConfig.onOverlayClick()
        }.run {
            // The overlay shape argument comes from the subtype of balloonOverlayShape; the a_3
            // case passes its own value through nf.a_2.
            when (tooltipConfig.balloonOverlayShape) {
                is a_2.b_2 -> {
                    p1(c_2.a)
                }

                is a_2.a_3 -> {
                    p1(nf.a_2((tooltipConfig.balloonOverlayShape as a_2.a_3).a()))
                }
            }
        }.a()
}

/**
 * The mapping compares ordinals, not names, so it relies on AlignPosition declaring its constants
 * in the same order as ArrowPositionRules; any ordinal other than ALIGN_BALLOON's falls back to
 * ALIGN_ANCHOR.
 */
fun getTooltipAlignArrowPosition(balloonAlignPosition: AlignPosition) =
    when (balloonAlignPosition.ordinal) {
        ArrowPositionRules.ALIGN_BALLOON.ordinal -> ArrowPositionRules.ALIGN_BALLOON
        else -> ArrowPositionRules.ALIGN_ANCHOR
    }

private fun setupBalloonView(
    balloon: Balloon,
    tooltipConfig: GeTooltipConfig
) {
    val containerView = balloon.R().findViewById<ViewGroup>(R.id.view_custom_container)
    val txtMessageView = balloon.R().findViewById<TextView>(R.id.txt_message)
    val btnPrimaryAction = balloon.R().findViewById<Button>(R.id.btn_primary)
    val btnSecondaryAction = balloon.R().findViewById<Button>(R.id.btn_secondary)
    // All four views are hidden first, so only the views of the chosen branch end up visible.
    containerView.visibility = View.GONE
    txtMessageView.visibility = View.GONE
    btnPrimaryAction.visibility = View.GONE
    btnSecondaryAction.visibility = View.GONE

    if (tooltipConfig.customView != null) {
        containerView.visibility = View.VISIBLE
        // addView throws if customView already has a parent, so the same view cannot be bound into
        // a second balloon without first being detached.
        containerView.addView(tooltipConfig.customView)
    } else {
        txtMessageView.visibility = View.VISIBLE
        txtMessageView.text = tooltipConfig.text

        btnPrimaryAction.apply {
            // A null label hides the button and leaves empty text, but its click listener is still
            // set.
            if (tooltipConfig.btnPrimaryLabel == null) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
            }
            text = tooltipConfig.btnPrimaryLabel.orEmpty()
            setOnClickListener {
                tooltipConfig.btnPrimaryClick()
            }
        }

        btnSecondaryAction.apply {
            if (tooltipConfig.btnSecondaryLabel == null) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
            }
            text = tooltipConfig.btnSecondaryLabel.orEmpty()
            setOnClickListener {
                tooltipConfig.btnSecondaryClick()
            }
        }
    }
}

/**
 * The when covers all four BalloonPosition constants, and each maps to a different Balloon call on
 * the same anchor view.
 */
private fun Balloon.showBalloonView(anchor: View, balloonPosition: BalloonPosition) {
    when (balloonPosition) {
        BalloonPosition.TOP -> I0(anchor)
        BalloonPosition.LEFT -> E0(anchor)
        BalloonPosition.RIGHT -> G0(anchor)
        BalloonPosition.BOTTOM -> C0(anchor)
    }
}
