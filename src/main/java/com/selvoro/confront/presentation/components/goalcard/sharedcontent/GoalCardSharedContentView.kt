package com.selvoro.confront.presentation.components.goalcard.sharedcontent

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.doOnLayout
import com.selvoro.confront.presentation.components.goalcard.GoalCardData

/**
 * Lays out the shareable goal card of the given type off the visible screen and hands it over as
 * a bitmap once it has been laid out and drawn. Types with a bitmap size are laid out at that
 * size; the others take the size the card wants.
 */
@SuppressLint("ViewConstructor")
class GoalCardSharedContentView(
    context: Context,
    type: Type,
    data: GoalCardData,
    showScoreboard: Boolean,
    private val onBitmapCreated: (Bitmap) -> Unit
) : FrameLayout(context) {

    init {
        val content = ComposeView(context).apply {
            setContent {
                GoalCardSharedContent(
                    type = type,
                    data = data,
                    isScoreboardVisible = mutableStateOf(showScoreboard)
                )
            }
        }
        addView(
            content,
            LayoutParams(
                type.bitmapWidth.takeIf { it > 0 } ?: ViewGroup.LayoutParams.WRAP_CONTENT,
                type.bitmapHeight.takeIf { it > 0 } ?: ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        // The composition draws on the frame after the first layout, so the capture waits one
        // more message.
        content.doOnLayout { view ->
            view.post {
                if (view.width > 0 && view.height > 0) {
                    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
                    view.draw(Canvas(bitmap))
                    onBitmapCreated(bitmap)
                }
            }
        }
    }
}
