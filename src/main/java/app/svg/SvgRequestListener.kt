/*
 * Acts as a Glide listener for SVG loads into ImageViews. On success it switches the view to a
 * software layer, and on failure it clears the layer type. Both callbacks return false, so Glide
 * still sets the drawable or the error placeholder itself. The casts assume that the target is an
 * ImageViewTarget wrapping an ImageView.
 */
package app.svg

import android.graphics.drawable.PictureDrawable
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.ImageViewTarget
import com.bumptech.glide.request.target.Target

class SvgRequestListener : RequestListener<PictureDrawable> {
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<PictureDrawable>,
        isFirstResource: Boolean
    ): Boolean {
        val imageView = (target as ImageViewTarget<*>).view
        (imageView as ImageView).setLayerType(View.LAYER_TYPE_NONE, null)
        return false
    }

    fun enableHardwareLayer(
        resource: PictureDrawable,
        model: Any,
        target: Target<PictureDrawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        val imageView = (target as ImageViewTarget<*>).view
        (imageView as ImageView).setLayerType(View.LAYER_TYPE_SOFTWARE, null)
        return false
    }

    override fun onResourceReady(
        resource: PictureDrawable,
        model: Any,
        target: Target<PictureDrawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean
    ): Boolean {
        return enableHardwareLayer(resource, model, target, dataSource, isFirstResource)
    }
}
