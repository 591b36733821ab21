/*
 * Acts as a Glide decoder that parses an SVG stream with AndroidSVG and sizes the document to the
 * size Glide requests. Glide first calls handles, which accepts every stream, and then calls
 * decode, which passes the work to decodeSvg. The parsed SVG is wrapped in a SimpleResource so
 * that SvgDrawableTranscoder can render it.
 */
package app.svg

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.resource.SimpleResource
import com.caverock.androidsvg.SVG
import com.caverock.androidsvg.SVGParseException

import java.io.IOException
import java.io.InputStream

class SvgDecoder2 : ResourceDecoder<InputStream, SVG> {
    override fun handles(source: InputStream, options: Options): Boolean {
        return canDecodeStream(source, options)
    }

    @Throws(IOException::class)
    override fun decode(source: InputStream, width: Int, height: Int, options: Options): Resource<SVG> {
        return decodeSvg(source, width, height, options)
    }

    @Throws(IOException::class)
    fun decodeSvg(source: InputStream, width: Int, height: Int, options: Options): Resource<SVG> {
        return try {
            val svg = SVG.getFromInputStream(source)
            // Int.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, and in that case the SVG keeps the
            // size declared in its own document.
            if (width != Int.MIN_VALUE) {
                svg.setDocumentWidth(width.toFloat())
            }
            if (height != Int.MIN_VALUE) {
                svg.setDocumentHeight(height.toFloat())
            }
            SimpleResource(svg)
        }catch (e : SVGParseException){
            throw IOException("Cannot load SVG from stream", e);
        }
    }

    fun canDecodeStream(source: InputStream, options: Options): Boolean {
        return true;
    }
}
