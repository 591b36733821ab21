/*
 * Shows an anchor composable inside a classic Android wrapper view and attaches a Balloon tooltip
 * to it, driven by a GeTooltipConfig. The balloon is built once, its content view is filled when
 * the wrapper is created, and each update pass compares showTooltip with the balloon's isShowing
 * to show or dismiss it. The dismiss listener writes showTooltip back to false, so the state and
 * the popup stay in step whichever side closes it.
 */
package com.selvoro.compose.ui.components.tooltip

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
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
import com.selvoro.compose.R
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.overlay.BalloonOverlayCircle
import com.skydoves.balloon.overlay.BalloonOverlayRect

@Composable
fun GeTooltip(
    anchor: @Composable () -> Unit,
    tooltipConfig: GeTooltipConfig,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val contextLocal = LocalContext.current

    // remember has no keys, so the balloon and every config value the builder reads are fixed for
    // the life of this composition; later changes to those values do not rebuild it.
    val balloon = remember { buildBalloon(contextLocal, lifecycleOwner, tooltipConfig) }

    // The factory sets the anchor as the wrapper's content and fills the balloon's content view
    // once; the update block reruns whenever the showTooltip state it reads changes.
    AndroidView(factory = { context ->
        val inflater = LayoutInflater.from(context)
        val wrapperView: ComposeView = inflater.inflate(R.layout.view_compose_wrapper, null) as ComposeView
        wrapperView.apply { setContent(anchor) }

        setupBalloonView(balloon, tooltipConfig)
        return@AndroidView wrapperView
    }, update = { wrapperView ->
        if (tooltipConfig.showTooltip.value) {
            // The isShowing check stops repeated update passes from re-showing the balloon or
            // re-sending the tracking call while it is already visible.
            if (!balloon.isShowing) {
                tooltipConfig.trackingScreenview()
                showBalloonView(balloon, wrapperView, tooltipConfig.balloonPosition)
            }
        } else {
            // Dismissing here also fires the dismiss listener set in buildBalloon.
            if (balloon.isShowing) {
                balloon.dismiss()
                tooltipConfig.showTooltip.value = false
            }
        }
    })
}

private fun buildBalloon(
    contextLocal: Context,
    lifecycleOwner: LifecycleOwner,
    tooltipConfig: GeTooltipConfig,
): Balloon {
    val builder = Balloon.Builder(contextLocal)
        .setWidthRatio(1.0f)
        .setHeight(Int.MIN_VALUE)
        .setLayout(R.layout.view_tooltip)
        .setArrowDrawableResource(R.drawable.ic_tooltip_arrow_up)
        .setArrowSize(26)
        .setArrowPositionRules(getTooltipAlignArrowPosition(tooltipConfig.balloonAlignPosition))
        .setArrowPosition(tooltipConfig.arrowPosition)
        .setPadding(16)
        .setMarginTop(tooltipConfig.marginTop)
        .setMarginLeft(16)
        .setMarginRight(16)
        .setCornerRadius(8f)
        .setBackgroundColorResource(R.color.tooltip_background)
        .setBalloonAnimation(BalloonAnimation.ELASTIC)
        .setOverlayPadding(12f)
        .setOverlayColorResource(R.color.colorOverlay)
        .setIsVisibleOverlay(true)
        .setLifecycleOwner(lifecycleOwner)
        .setOnBalloonDismissListener {
            // Resets showTooltip on any dismissal, including ones not started from the update
            // block, so a later true value can show the balloon again.
            tooltipConfig.showTooltip.value = false
        }
        .setOnBalloonOutsideTouchListener { _, _ ->
            tooltipConfig.onOverlayClick()
        }

    // The when expression covers both overlay shapes, and build() is chained onto the builder the
    // matching branch returns; CIRCLE passes its own radius.
    val balloon = when (val shape = tooltipConfig.balloonOverlayShape) {
        is BalloonOverlayShape.RECT -> builder.setOverlayShape(BalloonOverlayRect)
        is BalloonOverlayShape.CIRCLE -> builder.setOverlayShape(
            BalloonOverlayCircle(shape.radius),
        )
    }.build()
    return balloon
}

/**
 * Returns ALIGN_BALLOON only when the given AlignPosition has the same ordinal as ALIGN_BALLOON;
 * every other value gives ALIGN_ANCHOR.
 */
fun getTooltipAlignArrowPosition(balloonAlignPosition: AlignPosition): ArrowPositionRules {
    // Matches the library rule by ordinal position
    return if (balloonAlignPosition.ordinal == ArrowPositionRules.ALIGN_BALLOON.ordinal) {
        ArrowPositionRules.ALIGN_BALLOON
    } else {
        ArrowPositionRules.ALIGN_ANCHOR
    }
}

@Suppress("DEPRECATION")
private fun setupBalloonView(balloon: Balloon, tooltipConfig: GeTooltipConfig) {
    val customContainer = balloon.getContentView().findViewById<ViewGroup>(R.id.view_custom_container)
    val txtMessage = balloon.getContentView().findViewById<TextView>(R.id.txt_message)
    val btnPrimary = balloon.getContentView().findViewById<Button>(R.id.btn_primary)
    val btnSecondary = balloon.getContentView().findViewById<Button>(R.id.btn_secondary)

    // All four views start hidden, so only the branch chosen below becomes visible: either the
    // custom view alone, or the message with whichever buttons have labels.
    customContainer.visibility = GONE
    txtMessage.visibility = GONE
    btnPrimary.visibility = GONE
    btnSecondary.visibility = GONE

    val customView = tooltipConfig.customView
    if (customView != null) {
        customContainer.visibility = VISIBLE
        customContainer.addView(customView)
    } else {
        txtMessage.visibility = VISIBLE
        txtMessage.text = tooltipConfig.text

        btnPrimary.visibility = if (tooltipConfig.btnPrimaryLabel != null) VISIBLE else GONE
        // A null label leaves the button hidden, and the empty string only fills its text.
        btnPrimary.text = tooltipConfig.btnPrimaryLabel ?: ""
        btnPrimary.setOnClickListener {
            tooltipConfig.btnPrimaryClick()
        }

        btnSecondary.visibility = if (tooltipConfig.btnSecondaryLabel != null) VISIBLE else GONE
        btnSecondary.text = tooltipConfig.btnSecondaryLabel ?: ""
        btnSecondary.setOnClickListener {
            tooltipConfig.btnSecondaryClick()
        }
    }
}

private fun showBalloonView(
    balloon: Balloon,
    wrapperView: View,
    balloonPosition: BalloonPosition,
) {
    // The configured position picks which side of the wrapper view the balloon is shown against.
    when (balloonPosition) {
        BalloonPosition.TOP -> balloon.showAlignTop(wrapperView)
        BalloonPosition.LEFT -> balloon.showAlignLeft(wrapperView)
        BalloonPosition.RIGHT -> balloon.showAlignRight(wrapperView)
        BalloonPosition.BOTTOM -> balloon.showAlignBottom(wrapperView)
    }
}
