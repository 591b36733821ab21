/*
 * Shows one ad inside Compose, with a spinner over a themed background while an inflated ad layout
 * stays hidden until an ad arrives. The ad request starts in the AndroidView factory, so it runs
 * when that view is created, not on each recomposition. When an ad loads, the native or
 * custom-format callback binds it, clears the loading flag and makes the layout visible. The
 * loading flag is Compose state shared by those callbacks and the spinner.
 */
package com.selvoro.videoshortz.advertise

import adloader.AdLoader
import admodel.AdVO
import adrequest.AdRequestParams
import adtheme.AdColors
import android.view.LayoutInflater
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.selvoro.rentenex.ui.databinding.ViewHolderAdBinding
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeCustomFormatAd

@Composable
public fun AdView(
    adVO: AdVO
) {
    // remember keeps this flag across recompositions. When a load callback sets it to false, the
    // Box recomposes and drops the spinner. If no callback ever fires, the spinner stays.
    val isLoading = remember { mutableStateOf(true) }
    // Receives the inflated root view once the factory has run.
    val adViewState = remember { mutableStateOf<View?>(null) }
    
    // Container principal com fundo
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(AdColors.background()),
        contentAlignment = Alignment.Center
    ) {
        // Indicador de carregamento (visível apenas durante o carregamento)
        if (isLoading.value) {
            // This is declared before the AndroidView in the Box, so the ad layout is drawn on top
            // of it.
            CircularProgressIndicator(
                modifier = Modifier.size(40.dp),
                color = Color.White
            )
        }
        
        // Anúncio (invisível durante o carregamento)
        AndroidView(
            factory = { ctx ->
                val binding = ViewHolderAdBinding.inflate(LayoutInflater.from(ctx))
                
                // Inicialmente invisível
                binding.root.visibility = View.INVISIBLE
                
                // Cor de fundo do anúncio
                binding.root.setBackgroundColor(AdColors.background().toArgb())
                
                AdLoader
                    .instance()
                    .loadAd {
                        // The request uses a default AdRequestParams built with no options set.
                        request(
                            this,
                            AdRequestParams.Builder().build()
                        )
                        onStart {
                        }
                        // The unit id comes only from adVO. Both callbacks bind first and then
                        // reveal the layout, so it is never shown empty.
                        load(
                            loader = this,
                            idAdUnit = adVO.unitId(),
                            onNativeAd = { nativeAd: NativeAd ->
                                bindNativeAd(this, binding, nativeAd)
                                isLoading.value = false
                                binding.root.visibility = View.VISIBLE
                            },
                            onCustomTemplateAd = { customAd: NativeCustomFormatAd ->
                                bindCustomAd(this, binding, customAd)
                                isLoading.value = false
                                binding.root.visibility = View.VISIBLE
                            }
                        )
                    }
                adViewState.value = binding.root
                binding.root
            },
            modifier = Modifier.fillMaxSize(),
            update = {
            }
        )
    }
}
