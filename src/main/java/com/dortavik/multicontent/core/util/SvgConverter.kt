package com.dortavik.multicontent.core.util

import android.graphics.Bitmap
import android.graphics.Canvas
import com.caverock.androidsvg.SVG
import kotlin.math.ceil

class SvgConverter {

    fun convert(svgText: String): Bitmap? {
        val svg = SVG.getFromString(svgText)

        // AndroidSVG reports -1 when the document declares no width, so there is no size for a
        // bitmap.
        return if (svg.documentWidth == -1f) {
            null
        } else {
            val bitmap = Bitmap.createBitmap(
                ceil(svg.documentWidth).toInt(), ceil(svg.documentHeight).toInt(),  // Note: these are floats
                Bitmap.Config.ARGB_8888
            )
            val canvas = Canvas(bitmap)
            // this line sets a default background color to be white in case the svg document doesn't have background
            // this line could be removed if needed
            canvas.drawRGB(255, 255, 255)
            svg.renderToCanvas(canvas)
            bitmap
        }
    }
}
