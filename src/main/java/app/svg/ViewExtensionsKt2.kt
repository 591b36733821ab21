package app.svg

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.RecyclerView

fun View.show(){
    visibility = View.VISIBLE
}
fun View.hide(){
    visibility = View.GONE
}

fun View.animateTranslationX(duration: Long, translationX : Float, block : () -> Unit){
    this.animate().translationX(translationX)
        .setDuration(duration)
        .withEndAction { block() }
}

/**
 * hexColor must be "#RRGGBB" or "#AARRGGBB"; Color.parseColor throws IllegalArgumentException
 * otherwise. Views that are neither ProgressBar nor ImageView need a non-null background.
 */
fun View.setTintColor(hexColor : String){
    if (this is ProgressBar)
        indeterminateDrawable.setTint(Color.parseColor(hexColor))
    else if (this is ImageView)
        ImageViewCompat.setImageTintList(
                this,
                ColorStateList.valueOf(Color.parseColor(hexColor))
            )
    else background.setTint(Color.parseColor(hexColor))
}

/**
 * Brings the list back to its first item: a short list of itemCount items scrolls there smoothly,
 * a longer one jumps, so the user doesn't wait for every item to pass by.
 */
fun RecyclerView.scrollToTop(itemCount: Int) {
    if (itemCount > SMOOTH_SCROLL_MAX_ITEMS) scrollToPosition(0) else smoothScrollToPosition(0)
}

private const val SMOOTH_SCROLL_MAX_ITEMS = 20
