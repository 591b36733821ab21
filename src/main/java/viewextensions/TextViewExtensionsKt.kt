/*
 * Sets up to four compound drawables on a TextView from a parameter object. Each side's drawable
 * comes from a direct instance or a resource, is scaled to one shared size and tinted, then
 * placed, with left and right swapped in right-to-left mode. Padding and content description are
 * applied last.
 */
package viewextensions

import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import vectortextview.VectorTextViewParams

internal fun TextView.setVectorDrawables(vectorTextViewParams: VectorTextViewParams) {
    // Size precedence is explicit pixels, then a dimension resource, then the shared fallback
    // resource. If width or height ends up null, scaleDrawable keeps drawables at their own size.
    val height = vectorTextViewParams.height ?: vectorTextViewParams.heightRes?.let { context.resources.getDimensionPixelSize(it) }
        ?: vectorTextViewParams.fallbackSizeRes?.let { context.resources.getDimensionPixelSize(it) }
    val width = vectorTextViewParams.width ?: vectorTextViewParams.widthRes?.let { context.resources.getDimensionPixelSize(it) }
        ?: vectorTextViewParams.fallbackSizeRes?.let { context.resources.getDimensionPixelSize(it) }
    val color = vectorTextViewParams.tint

    // A direct drawable wins over its resource. With neither, the side is null and stays empty.
    val leftDrawable = (vectorTextViewParams.leftDrawable ?: vectorTextViewParams.leftDrawableRes?.let {
        AppCompatResources.getDrawable(context, it)
    })?.scaleDrawable(context, width, height)?.tintDrawable(color)

    val rightDrawable = (vectorTextViewParams.rightDrawable ?: vectorTextViewParams.rightDrawableRes?.let {
        AppCompatResources.getDrawable(context, it)
    })?.scaleDrawable(context, width, height)?.tintDrawable(color)

    val bottomDrawable = (vectorTextViewParams.bottomDrawable ?: vectorTextViewParams.bottomDrawableRes?.let {
        AppCompatResources.getDrawable(context, it)
    })?.scaleDrawable(context, width, height)?.tintDrawable(color)

    val topDrawable = (vectorTextViewParams.topDrawable ?: vectorTextViewParams.topDrawableRes?.let {
        AppCompatResources.getDrawable(context, it)
    })?.scaleDrawable(context, width, height)?.tintDrawable(color)

    // In right-to-left mode, the left drawable goes into the right slot and vice versa; top and
    // bottom stay put.
    if (vectorTextViewParams.isRtl) {
        setCompoundDrawablesWithIntrinsicBounds(
            rightDrawable,
            topDrawable,
            leftDrawable,
            bottomDrawable,
        )
    } else {
        setCompoundDrawablesWithIntrinsicBounds(
            leftDrawable,
            topDrawable,
            rightDrawable,
            bottomDrawable,
        )
    }

    when {
        // An explicit padding wins over a padding resource. With neither, the view keeps its
        // current padding.
        vectorTextViewParams.drawablePadding != null -> {
            compoundDrawablePadding = vectorTextViewParams.drawablePadding
        }
        vectorTextViewParams.drawablePaddingRes != null -> {
            compoundDrawablePadding = context.resources.getDimensionPixelSize(vectorTextViewParams.drawablePaddingRes)
        }
    }

    // This is assigned on every call, so the params' value always replaces the existing
    // description.
    contentDescription = vectorTextViewParams.contentDescription
}
