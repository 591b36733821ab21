package io.meltaria.player.extensions

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import io.meltaria.player.base.BaseObject
import io.meltaria.player.base.Event
import io.meltaria.player.base.MeltariaOption
import io.meltaria.player.base.Options
import io.meltaria.player.components.Core
import java.util.Locale
import kotlin.math.abs

private const val IN_PICTURE_IN_PICTURE_MODE = "inPictureInPictureMode"
private const val START_MUTED = "startMuted"

/** Seconds to whole hours, minutes of the hour and seconds of the minute. */
fun Double.asHours(): Double = (this / 3600).toInt().toDouble()
fun Double.asMinutes(): Double = ((this % 3600) / 60).toInt().toDouble()
fun Double.asSeconds(): Double = (this % 60).toInt().toDouble()

/** Seconds as "mm:ss", or "h:mm:ss" from one hour on. */
fun Double.asTimeInterval(): String {
    val hours = asHours().toInt()
    val minutes = asMinutes().toInt()
    val seconds = asSeconds().toInt()
    return if (hours > 0) String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
    else String.format(Locale.US, "%02d:%02d", minutes, seconds)
}

fun Double.equalsDelta(other: Double, delta: Double): Boolean = abs(this - other) <= delta

/** A dimension resource in pixels. */
fun Int.inPixels(): Float = BaseObject.applicationContext.resources.getDimension(this)
fun Int.inRoundedPixels(): Int = BaseObject.applicationContext.resources.getDimensionPixelSize(this)

/** A colour resource as a colour int. */
fun Int.toColor(): Int = ContextCompat.getColor(BaseObject.applicationContext, this)

/**
 * Runs the animation resource on the view; [onAnimationEnd] runs when it ends.
 */
fun View.animate(animationId: Int, onAnimationEnd: (() -> Unit)? = null): Animation {
    val animation = AnimationUtils.loadAnimation(context, animationId)
    animation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {}
        override fun onAnimationRepeat(animation: Animation?) {}
        override fun onAnimationEnd(animation: Animation?) {
            onAnimationEnd?.invoke()
        }
    })
    startAnimation(animation)
    return animation
}

val Options.isAudioMimetype: Boolean
    get() = mimeType.isAudioMimetype

val String?.isAudioMimetype: Boolean
    get() = this != null && (startsWith("audio/") || endsWith(".audio"))

fun isChromeless(options: Options): Boolean = options[MeltariaOption.CHROMELESS.value] as? Boolean ?: false

val Options.startMuted: Boolean
    get() = this[START_MUTED] as? Boolean ?: false

/** No controls while chromeless or in picture in picture. */
val Options.isUIDisabled: Boolean
    get() = isChromeless(this) || this[IN_PICTURE_IN_PICTURE_MODE] as? Boolean == true

/** Only records the mode in the options; the caller sends the PiP events. */
fun Options.setInPictureInPictureMode(inPictureInPictureMode: Boolean) {
    this[IN_PICTURE_IN_PICTURE_MODE] = inPictureInPictureMode
}

fun Core.setInPictureInPictureMode(inPictureInPictureMode: Boolean) {
    options[IN_PICTURE_IN_PICTURE_MODE] = inPictureInPictureMode
    trigger(if (inPictureInPictureMode) Event.DID_ENTER_PIP.value else Event.DID_EXIT_PIP.value)
}
