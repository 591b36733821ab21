/*
 * Encodes a URL into a QR code Bitmap with ZXing on the default dispatcher: the bit matrix is
 * mapped to a row-major array of black and white pixels, then copied into an ARGB_8888 bitmap. Any
 * failure, including an empty url, surfaces as FrameAdException.QRCodeError.
 */
package com.selvoro.video.player.plugin.background.framead.util

import android.graphics.Bitmap

import com.selvoro.video.player.di.SharedDependencyGraph
import com.selvoro.video.player.plugin.background.framead.data.FrameAdException
import com.selvoro.video.player.threading.DispatcherProvider

import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

import java.util.EnumMap

import kotlinx.coroutines.withContext

class QRCode(
    private val dispatcherProvider: DispatcherProvider =
        SharedDependencyGraph.instance.dependencies.getValue(DispatcherProvider::class).invoke() as DispatcherProvider,
) : QrCodeGenerator {

    /**
     * @throws FrameAdException.QRCodeError If the URL is empty or an encoding error occurs
     */
    override suspend fun generate(url: String, width: Int, height: Int): Bitmap {
        // Encoding and the pixel loop are CPU-bound, so they run on the default dispatcher.
        return withContext(dispatcherProvider.default) {
            try {
                // Thrown inside the try so an empty url also ends up as QRCodeError.
                if (url.isEmpty()) throw QrCodeGenerator.EmptyUrlException()
                val encodeHints = EnumMap<EncodeHintType, Any>(EncodeHintType::class.java).apply {
                    put(EncodeHintType.CHARACTER_SET, "UTF-8")
                    // Margin 1 keeps a quiet border one module wide around the code.
                    put(EncodeHintType.MARGIN, 1)
                    put(EncodeHintType.QR_COMPACT, true)
                }

                val writer = QRCodeWriter()
                val bitMatrix = writer.encode(url, BarcodeFormat.QR_CODE, width, height, encodeHints)
                // Sizes come from the matrix rather than from width and height, since the encoder
                // can return a different size.
                val bitMatrixWidth = bitMatrix.width
                val bitMatrixHeight = bitMatrix.height
                val pixels = IntArray(bitMatrixWidth * bitMatrixHeight)

                for (y in 0 until bitMatrixHeight) {
                    // Row-major index: with a width of 200, pixel (3, 2) lands at 2 * 200 + 3 =
                    // 403.
                    val offset = y * bitMatrixWidth
                    for (x in 0 until bitMatrixWidth) {
                        pixels[offset + x] = if (bitMatrix.get(x, y)) BLACK else WHITE
                    }
                }

                Bitmap.createBitmap(
                    bitMatrixWidth,
                    bitMatrixHeight,
                    Bitmap.Config.ARGB_8888,
                ).apply {
                    setPixels(pixels, 0, bitMatrixWidth, 0, 0, bitMatrixWidth, bitMatrixHeight)
                }
            } catch (e: Exception) {
                throw FrameAdException.QRCodeError(e.message.orEmpty())
            }
        }
    }

    companion object {
        /**
         * As ARGB ints these are 0xFF000000 and 0xFFFFFFFF, which are opaque black and opaque
         * white.
         */
        private const val BLACK = -0x1000000
        private const val WHITE = -0x1
    }
}
