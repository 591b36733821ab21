/*
 * Draws a bitmap clipped to a round shape, filling that shape with a background color until a
 * bitmap exists. An image comes from a layout attribute, a drawable resource or a URL. URLs are
 * fetched with ImageDownloader in the coroutine scope, which must be set first; a URL from the
 * layout waits in pendingImageUrl until that scope arrives. Each new bitmap is stored and
 * invalidates the view, and onDraw then crops it to a centered square, scales it to the view width
 * and paints it through a shader on the shared paint.
 */
package com.selvoro.globoid.connect.core.view.components

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.VectorDrawable
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import com.selvoro.globoid.connect.R
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger

class CircularImageView : View {

    // The value is not stored; setting it only starts the download.
    var imageUrl: String = ""
        set(value) {
            loadBitmapFromUrl(value)
        }

    // The value is not stored; setting it only loads the drawable.
    var imageSrc: Int = 0
        set(value) {
            AppCompatResources.getDrawable(context, value)?.let {
                setImageBitmap(extractBitmapFromDrawable(it))
            }
        }
    /**
     * Backed by the paint used for drawing, so this color fills the shape only until a bitmap
     * gives the paint a shader.
     */
    var backgroundImageColor: Int
        get() = paint.color
        set(value) {
            paint.color = value
        }

    constructor(context: Context) : super(context)

    // A URL given in the layout is held here until scope is set.
    private var pendingImageUrl: String? = null

    /**
     * Setting a non-null scope starts the download queued from the layout attributes; the pending
     * URL is cleared before loading, so a later scope does not fetch it again.
     */
    var scope: CoroutineScope? = null
        set(value) {
            field = value
            if (value != null) pendingImageUrl?.let { url ->
                pendingImageUrl = null
                loadBitmapFromUrl(url)
            }
        }

    interface CirgularImageViewImageDownloadListener {
        fun onImageDownloadSuccess()
    }

    var listener: CirgularImageViewImageDownloadListener? = null

    /**
     * Called as a function with the URL; it is internal and mutable so it can be replaced from
     * within the same module.
     */
    internal var imageDownloader = ImageDownloader()

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        extractAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        extractAttributes(attrs)
    }

    private fun extractAttributes(attributes: AttributeSet) {
        val typedArray = context.theme.obtainStyledAttributes(
            attributes,
            R.styleable.CircularImageView,
            0, 0
        )
        typedArray.let {
            // The URL is only stored here, because scope cannot have been set yet while the view
            // is being constructed.
            it.getString(R.styleable.CircularImageView_globoIdConnectCircularImageViewImageUrl)?.let { url -> pendingImageUrl = url }
            it.getDrawable(R.styleable.CircularImageView_globoIdConnectCircularImageViewSrc)?.let { drawable -> setImageBitmap(extractBitmapFromDrawable(drawable)) }
            // Transparent when the attribute is absent.
            val color = it.getColor(R.styleable.CircularImageView_globoIdConnectCircularImageViewBackgroundColor, Color.TRANSPARENT)
            paint.color = color
        }
    }

    /**
     * Bitmap drawables are used as they are, and anything else is rendered into a new ARGB_8888
     * bitmap. The last branch raises sizes below 1 to 1, because drawables without an intrinsic
     * size report -1 and a bitmap needs a positive size.
     */
    private fun extractBitmapFromDrawable(drawable: Drawable): Bitmap {
        return when (drawable) {
            is BitmapDrawable -> drawable.bitmap
            is VectorDrawable -> drawable.toBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
            else -> drawable.toBitmap(drawable.intrinsicWidth.coerceAtLeast(1), drawable.intrinsicHeight.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        }
    }

    /**
     * Launches in scope, fetching on the IO dispatcher, then sets the bitmap and notifies listener
     * in the scope's own context. An ImageDownloaderException is logged and swallowed. With no
     * scope nothing is launched and this throws instead, so setting imageUrl before scope fails.
     */
    private fun loadBitmapFromUrl(url: String) {
        scope?.launch {
            try {
                withContext(Dispatchers.IO) {
                    imageDownloader(url)
                }.also {
                    setImageBitmap(it)
                    listener?.onImageDownloadSuccess()
                }
            } catch (e: ImageDownloader.ImageDownloaderException) {
                Logger.d("Error on image Downloader: ${e.message}")
                e.printStackTrace()
            }
        } ?: throw UninitializedPropertyAccessException("Scope must be provided")
    }

    private val canvasRectF: RectF = RectF()
    private var imageRect: Rect? = null
    private var bitmap: Bitmap? = null
    private val paint: Paint = Paint()

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Resets the bounds to the full view on every frame, so size changes are picked up without
        // a separate layout callback.
        canvasRectF[0f, 0f, this.width.toFloat()] = this.height.toFloat()
        paint.isAntiAlias = true

        // Crop, scale and shader are rebuilt on every draw from the stored bitmap; with no bitmap,
        // the paint keeps its plain color.
        bitmap?.let {
            val clippedBitmap = cropBitmap(it)
            val scaledBitmap = scaleBitmap(clippedBitmap)
            paint.shader = cuttingOfOuterCircle(scaledBitmap)
        }

        // Corner radii as large as the view's own width and height round the rectangle into an
        // oval, which is a circle when the view is square.
        canvas.drawRoundRect(
            canvasRectF,
            this.width.toFloat(),
            this.height.toFloat(),
            paint
        )
    }

    // Crops the bitmap to a centered square.
    private fun cropBitmap(bitmap: Bitmap): Bitmap {
        // For a 400x300 image, x starts at 200 - 150 = 50 and a 300x300 square is kept; a 300x400
        // image keeps rows 50 to 349.
        return if (bitmap.width > bitmap.height) {
            Bitmap.createBitmap(bitmap, bitmap.width / 2 - bitmap.height / 2, 0, bitmap.height, bitmap.height)
        } else {
            Bitmap.createBitmap(bitmap, 0, bitmap.height / 2 - bitmap.width / 2, bitmap.width, bitmap.width)
        }
    }

    /**
     * After cropping, the ratio is 1, so a 300x300 crop in a view 120 pixels wide becomes 120x120;
     * the height follows the view's width, not its height.
     */
    private fun scaleBitmap(bitmap: Bitmap): Bitmap {
        val ratio = bitmap.width.toFloat() / bitmap.height.toFloat()
        val newHeight = (this.width / ratio).roundToInt()
        return Bitmap.createScaledBitmap(bitmap, this.width, newHeight, false)
    }

    /**
     * CLAMP repeats the edge pixels wherever the view is larger than the bitmap, such as below the
     * scaled square in a view taller than it is wide.
     */
    private fun cuttingOfOuterCircle(bitmap: Bitmap): BitmapShader {
        return BitmapShader(
            bitmap,
            Shader.TileMode.CLAMP,
            Shader.TileMode.CLAMP
        )
    }

    private fun setImageBitmap(bmp: Bitmap) {
        // Empty bitmaps are ignored, and the previous image stays.
        if (bmp.byteCount == 0) return

        bitmap = bmp
        imageRect = Rect(0, 0, bmp.width, bmp.height)

        invalidate()
    }
}
