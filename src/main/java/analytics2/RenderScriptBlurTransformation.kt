/*
 * A Coil image transformation that shrinks the input by the sampling factor and then blurs the
 * smaller copy with RenderScript's intrinsic blur. The constructor checks the settings. transform
 * draws the input into a new bitmap, copies that bitmap into an allocation, blurs it into a second
 * allocation and copies the result back, so the returned bitmap keeps the reduced size.
 */
package analytics2

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import coil.size.Size
import coil.transform.Transformation

class RenderScriptBlurTransformation(
    private val context: Context,
    private val radius: Float = 10f,
    private val sampling: Float = 1f,
) : Transformation {
    /**
     * Radius and sampling are part of the key, so Coil caches each blur setting separately.
     */
    override val cacheKey: String =
        "${RenderScriptBlurTransformation::class.java.name}-$radius-$sampling"

    init {
        // These range checks run at construction, so invalid settings fail before any bitmap is
        // touched.
        require(radius in 0.0..25.0) { "radius must be in [0, 25]." }
        require(sampling > 0) { "sampling must be > 0." }
    }

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val paint =
            Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

        // The target size is the input size divided by sampling and truncated: for example,
        // 1000x600 with sampling 2 gives 500x300.
        val sampledBitmap =
            Bitmap.createBitmap(
                (input.width / sampling).toInt(),
                (input.height / sampling).toInt(),
                BitmapUtils.safeConfig(input),

            )
        Canvas(sampledBitmap).apply {
            // Scaling the canvas by 1/sampling makes the whole input fit the smaller bitmap when
            // it is drawn at the origin.
            scale(1 / sampling, 1 / sampling)
            drawBitmap(input, 0f, 0f, paint)
        }
        var rs: RenderScript? = null
        // This variable shadows the bitmap parameter, so from here on input refers to the
        // allocation.
        var input: Allocation? = null
        var output: Allocation? = null
        var blur: ScriptIntrinsicBlur? = null
        try {
            rs = RenderScript.create(context)
            input =
                Allocation.createFromBitmap(
                    rs,
                    sampledBitmap,
                    Allocation.MipmapControl.MIPMAP_NONE,
                    Allocation.USAGE_SCRIPT,
                )
            // The output allocation reuses the input's type, so its size and element layout match
            // for copyTo.
            output = Allocation.createTyped(rs, input.type)
            blur =
                ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
            blur.setRadius(radius)
            blur.setInput(input)
            blur.forEach(output)
            // The blurred pixels overwrite sampledBitmap, which is the bitmap that gets returned.
            output.copyTo(sampledBitmap)
        } finally {
            // Each object is destroyed only if it was created, so a failure partway through still
            // frees the earlier ones.
            rs?.destroy()
            input?.destroy()
            output?.destroy()
            blur?.destroy()
        }

        return sampledBitmap
    }

    private companion object


}
