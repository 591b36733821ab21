/*
 * Converts a decoded SVG into a PictureDrawable by recording it once into a Picture, so later
 * draws replay that picture instead of rendering the SVG again.
 */
package app.svg

import android.graphics.drawable.PictureDrawable

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder
import com.caverock.androidsvg.SVG

class SvgDrawableTranscoder : ResourceTranscoder<SVG, PictureDrawable>{
  override fun transcode(toTranscode: Resource<SVG>, options: Options): Resource<PictureDrawable> {
      val svg = toTranscode.get()
      val picture =svg.renderToPicture()
      val drawable = PictureDrawable(picture)

      return SimpleResource(drawable);
  }
}
