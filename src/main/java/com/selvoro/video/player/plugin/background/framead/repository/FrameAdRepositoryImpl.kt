/*
 * Implements FrameAdRepository by handing each call to one collaborator. GAMApi builds ad URLs,
 * fetches ads and records impressions, ShortIOApi shortens links, QrCodeGenerator makes QR bitmaps
 * and BitmapUtil loads images. Each collaborator defaults to an instance taken from
 * SharedDependencyGraph, and a constructor argument can replace it. The class keeps no state of
 * its own, and results and exceptions pass straight through to the caller.
 */
package com.selvoro.video.player.plugin.background.framead.repository

import android.graphics.Bitmap
import com.selvoro.video.player.di.SharedDependencyGraph
import com.selvoro.video.player.plugin.background.framead.api.GAMApi
import com.selvoro.video.player.plugin.background.framead.api.ShortIOApi
import com.selvoro.video.player.plugin.background.framead.data.AdParams
import com.selvoro.video.player.plugin.background.framead.data.GAMResponse
import com.selvoro.video.player.plugin.background.framead.util.BitmapUtil
import com.selvoro.video.player.plugin.background.framead.util.QrCodeGenerator

/**
 * Default implementation of the [FrameAdRepository].
 *
 * @property gamApi The Google Ad Manager API instance.
 * @property bitmapUtil The utility for bitmap operations.
 * @property qrCode The QR code generator.
 * @property shortIOApi The URL shortener API.
 */
internal class FrameAdRepositoryImpl(
    private val gamApi: GAMApi =
        SharedDependencyGraph.instance.dependencies.getValue(GAMApi::class).invoke() as GAMApi,
    private val bitmapUtil: BitmapUtil =
        SharedDependencyGraph.instance.dependencies.getValue(BitmapUtil::class).invoke() as BitmapUtil,
    private val qrCode: QrCodeGenerator =
        SharedDependencyGraph.instance.dependencies.getValue(QrCodeGenerator::class).invoke() as QrCodeGenerator,
    private val shortIOApi: ShortIOApi =
        SharedDependencyGraph.instance.dependencies.getValue(ShortIOApi::class).invoke() as ShortIOApi,
) : FrameAdRepository {

    /**
     * Unlike the other methods this one does not suspend, so GAMApi builds the URL on the caller's
     * thread.
     */
    override fun buildAdUrl(adParams: AdParams): String {
        return gamApi.buildAdUrl(adParams)
    }

    override suspend fun shortenUrl(url: String): String {
        return shortIOApi.createShortUrl(url)
    }

    override suspend fun fetchAd(adUrl: String): GAMResponse {
        return gamApi.fetchAd(adUrl)
    }

    override suspend fun generateQrCode(shortUrl: String): Bitmap {
        // The generator receives the fixed 300 by 300 limits from the companion object, so callers
        // cannot choose the QR size.
        return qrCode.generate(shortUrl, QRCODE_MAX_WIDTH, QRCODE_MAX_HEIGHT)
    }

    override suspend fun loadBitmap(image: String): Bitmap {
        // The image string goes to BitmapUtil as a URI to resolve.
        return bitmapUtil.resolveUriAsBitmap(image)
    }

    override suspend fun sendPixel(pixel: String) {
        // Nothing is returned, and any failure from recordImpression propagates to the caller.
        gamApi.recordImpression(pixel)
    }

    companion object {
        /**
         * Both limits are 300, so the requested QR bitmap is square.
         */
        private const val QRCODE_MAX_WIDTH = 300
        private const val QRCODE_MAX_HEIGHT = 300
    }
}
