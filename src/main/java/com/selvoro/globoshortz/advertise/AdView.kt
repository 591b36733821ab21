/*
 * Shows one native custom-format ad in a feed cell. It loads the ad once per ad id and ad unit,
 * then shows a spinner, an error text or the ad itself. AdView keeps three Compose state values
 * that a LaunchedEffect fills in. The effect initializes the AdManager singleton, builds a
 * NativeAdConfig from the feed item and requests an ad, and the success or error callback writes
 * the state, which triggers recomposition. Once an ad arrives, a native FrameLayout holds either a
 * MediaView for video or a transparent click layer for images. A Compose overlay drawn over it
 * adds texts, video controls, the "Ad" indicator and, for image ads, the picture and the CTA
 * button.
 */
package com.selvoro.globoshortz.advertise

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.ads.NativeAdConfig
import app.zalnoza.model.FeedItem
import com.selvoro.globoshortz.utils.ColorParsing
import com.selvoro.globoshortz.viewmodel.GloboZalnozaViewModel
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeCustomFormatAd

/**
 * onAdError receives the same error text that triggers the error branch, and onVideoEnd fires when
 * a video ad finishes playing. viewModel is only passed through to the video controls.
 */
@Composable
fun AdView(
    modifier: Modifier = Modifier,
    adItem: FeedItem.AdItem,
    viewModel: GloboZalnozaViewModel,
    context: Context,
    onAdError: ((String) -> Unit)? = null,
    onVideoEnd: (() -> Unit)? = null
) {
    // These values are remembered without keys, so a new adItem keeps the old values until the
    // effect below resets loading and error. nativeAd is not cleared on a new key, but isLoading
    // being true hides it.
    var nativeAd by remember { mutableStateOf<NativeCustomFormatAd?>(null) }
    var isLoading by remember { mutableStateOf(true) }
    var errorMessage by remember { mutableStateOf<String?>(null) }

        // The early return happens before the LaunchedEffect is reached, so an empty ad unit never
        // starts a load and this placeholder stays.
        if (adItem.adUnit.isEmpty()) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .then(modifier)
                    .background(ColorParsing.parseColorOrGray("#272727")),
                contentAlignment = Alignment.Center
            ) {
                Text("Ad Unit vazio", color = Color.White)
            }
            return
        }
        // 1. Estados UI
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .then(modifier)
                    .background(ColorParsing.parseColorOrGray("#272727")),
                contentAlignment = Alignment.Center
            ) {
                // The order of the branches matters. An error wins over loading, and loading wins
                // over a loaded ad, so an ad left over from an earlier key stays hidden while a
                // new load runs. If no branch matches, only the dark background shows.
                when {
                    errorMessage != null -> {
                        Text("Erro ao carregar anúncio", color = Color.White)
                    }
                    isLoading -> {
                        CircularProgressIndicator(
                            modifier = Modifier.size(40.dp),
                            color = Color.White
                        )
                    }
                    nativeAd != null -> {
                        AndroidView(
                            factory = { ctx ->
                                FrameLayout(ctx).apply {
                                    // factory runs once when the view is created. Later
                                    // recompositions only call update.
                                    setBackgroundColor(android.graphics.Color.parseColor("#272727"))
                                }
                            },
                            modifier = Modifier.fillMaxSize(),
                            update = { frameLayout ->
                                nativeAd?.let { ad ->
                                    frameLayout.removeAllViews()

                                    // The frame is emptied just above this line, so each update
                                    // leaves exactly one child: a MediaView when hasVideo is true,
                                    // otherwise a click layer.
                                    if (AdManager.getInstance().hasVideo(ad)) {
                                        val mediaView = MediaView(frameLayout.context).apply {
                                            layoutParams = FrameLayout.LayoutParams(
                                                FrameLayout.LayoutParams.MATCH_PARENT,
                                                FrameLayout.LayoutParams.MATCH_PARENT
                                            )

                                            // Without media content, the MediaView is added empty
                                            // and no end callback is registered, so onVideoEnd
                                            // never fires for that ad.
                                            ad.mediaContent?.let { mediaContent ->
                                                setMediaContent(mediaContent)
                                                // A new VideoEndListener is attached on every
                                                // update, and it forwards the end of playback to
                                                // onVideoEnd.
                                                mediaContent.videoController.setVideoLifecycleCallbacks(
                                                    VideoEndListener(onVideoEnd)
                                                )
                                            }
                                        }
                                        frameLayout.addView(mediaView)
                                    } else {
                                        val clickableLayout = FrameLayout(frameLayout.context).apply {
                                            layoutParams = FrameLayout.LayoutParams(
                                                FrameLayout.LayoutParams.MATCH_PARENT,
                                                FrameLayout.LayoutParams.MATCH_PARENT
                                            )
                                            setBackgroundColor(android.graphics.Color.TRANSPARENT)
                                            // A tap anywhere on the image area is reported as a
                                            // click on the "click_action" asset.
                                            setOnClickListener { ad.performClick("click_action") }
                                        }
                                        frameLayout.addView(clickableLayout)
                                    }
                                }
                            }
                        )

                        // 3. Componentes Visuais e Interativos
                        nativeAd?.let { ad ->
                            if (!AdManager.getInstance().hasVideo(ad)) {
                                // These composables come after the AndroidView in the same Box, so
                                // they are drawn on top of the native layer.
                                ImageCustomFormatAdContent(ad = ad, modifier = Modifier.fillMaxSize())
                            } else {
                                VideoCustomFormatAdContent(ad = ad,  model= viewModel, modifier = Modifier.fillMaxSize())
                            }
                        }
                    }
                }
            }

        // Effect para carregar o anúncio
        LaunchedEffect(adItem.adId, adItem.adUnit) {
            // Both values are reset before each load, so a retried key starts from the spinner
            // instead of the previous error.
            isLoading = true
            errorMessage = null

            // The load happens inside initialize's callback, so the config is built and the
            // request is made only after AdManager reports that it is ready.
            val adManager = AdManager.getInstance()
            adManager.initialize(context) {
                // Null template ids from the feed item are dropped before they reach the config.
                val config = NativeAdConfig(
                    adUnit = adItem.adUnit,
                    adAccount = adItem.adAccount,
                    templateIds = adItem.templateIds.filterNotNull()
                )

                // Both outcomes clear isLoading. An error is also stored and reported through
                // onAdError with the same text.
                AdManager.getInstance().loadAd(
                    context = context,
                    config = config,
                    onSuccess = { ad ->
                        nativeAd = ad
                        isLoading = false
                    },
                    onError = { error ->
                        errorMessage = error
                        isLoading = false
                        onAdError?.invoke(error)
                    }
                )
            }
        }
    }

/**
 * Conteúdo de anúncio com vídeo
 */
@Composable
private fun VideoCustomFormatAdContent(
    ad: NativeCustomFormatAd,
    model: GloboZalnozaViewModel,
    modifier: Modifier = Modifier
) {
    // Only the "Ad" indicator is aligned to the top. The gradient, the headline row and the video
    // controls sit at the bottom edge.
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // Gradiente no rodapé
        AdComponents.GradientOverlay(
            modifier = Modifier.align(Alignment.BottomCenter),
            height = 150.dp
        )

        // Textos
        Row(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 24.dp),
            verticalAlignment = Alignment.Bottom,
            horizontalArrangement = Arrangement.Start

        ) {
            // Conteúdo textual
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 8.dp),
                verticalArrangement = Arrangement.spacedBy(2.dp),
                horizontalAlignment = Alignment.Start
            ) {

                // The text asset is cast to a nullable String, so a missing "Headline" asset
                // passes null to AdHeadline.
                val headlineText = ad.getText("Headline") as String?

                AdComponents.AdHeadline(
                    text = headlineText,
                    fontSize = 14.sp,
                    lineHeight = 16.sp,
                    maxLines = 1,

                    )
            }
        }

        // Controles do vídeo
        AdVideoControls(
            nativeCustomFormatAd = ad,
            modifier = Modifier.align(Alignment.BottomEnd),

            viewModel = model
        )

        // Indicador "Ad"
        AdComponents.AdIndicator(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(start = 14.dp, top = 12.dp))
    }
}

/**
 * Builds the image-ad overlay: picture, headline, body, CTA and indicator. The CTA falls back to
 * "Saiba mais" when CTA_TEXT is missing, and reports its clicks against the "BACKGROUND_IMAGE"
 * asset.
 */
@Composable
private fun ImageCustomFormatAdContent(
    ad: NativeCustomFormatAd,
    modifier: Modifier = Modifier
) {
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // Imagem de fundo do anúncio
        val drawable = AdManager.getInstance().getImageDrawable(ad)

        // With no drawable, the picture is skipped and the gradient and texts show over the dark
        // background.
        drawable?.let {
            AndroidView(
                factory = { context ->
                    ImageView(context).apply {
                        // CENTER_CROP covers the 16:9 box and crops the overflow. For example, a
                        // 4:3 image in a 360 by 202.5 dp box is scaled to 360 by 270, which cuts
                        // 33.75 dp from the top and from the bottom.
                        scaleType = ImageView.ScaleType.CENTER_CROP
                        layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    }
                },
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(16f / 9f)
                    .align(Alignment.Center),
                update = { imageView ->
                    imageView.setImageDrawable(it)
                }
            )
        }

        // Gradiente no rodapé
        AdComponents.GradientOverlay(
            modifier = Modifier.align(Alignment.BottomCenter),
            height = 200.dp
        )

        // Textos
        Row(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 24.dp),
            verticalAlignment = Alignment.Bottom,
            horizontalArrangement = Arrangement.Start
        ) {
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 12.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start
            ) {

                // The headline comes from the "IMAGE_DESCRIPTION" asset and may wrap to two lines,
                // unlike the single-line headline in the video layout.
                AdComponents.AdHeadline(
                    text = ad.getText("IMAGE_DESCRIPTION") as String?,
                    fontSize = 16.sp,
                    lineHeight = 19.sp,
                    maxLines = 2
                )

                // Each asset is read with the same nullable cast, so a missing "Body" or
                // "BACKGROUND_IMAGE" asset passes null.
                AdComponents.AdBody(
                    text = ad.getText("Body") as String?,
                    previousText = ad.getText("BACKGROUND_IMAGE") as String?,
                    fontSize = 12.sp,
                    lineHeight = 18.sp,
                    maxLines = 2
                )
            }
        }

        // Botão CTA
        AdComponents.AdCTAButton(
            text =ad.getText("CTA_TEXT") as String? ?: "Saiba mais",
            onClick = { ad.performClick("BACKGROUND_IMAGE") },
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(start = 15.dp, bottom = 32.dp)
        )

        // Indicador "Ad"
        AdComponents.AdIndicator(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(start = 14.dp, top = 12.dp)
        )
    }
}
