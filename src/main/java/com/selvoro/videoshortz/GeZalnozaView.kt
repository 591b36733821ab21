/*
 * Shows a full-screen vertical pager of video and ad items that come from the view model's
 * LiveData, with a loading screen until the list has items. While it is on screen it paints the
 * system bars black with light status icons, then restores the saved colors and icon mode when it
 * leaves. Items load once: initialize runs first, then loadItems runs on the IO dispatcher. Only
 * the current page gets a video player; its neighbours show thumbnails. Players sit in a map keyed
 * by page index, which is handed to VideoPlayerContainer and pruned by effects that destroy every
 * entry except the current page.
 */
package com.selvoro.videoshortz

import android.app.Activity
import android.os.Build
import android.view.View
import android.view.WindowInsetsController
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.VerticalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.selvoro.videoshortz.advertise.AdView
import com.selvoro.videoshortz.components.LoadingScreen
import com.selvoro.videoshortz.components.VideoThumbnail
import com.selvoro.videoshortz.player.GeZalnozaPlayerImp
import com.selvoro.videoshortz.player.VideoPlayerContainer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger

/**
 * The pager APIs used here need this opt-in; a non-null videoIdToHighlight is passed to loadItems
 * and also sets hasFirstVideoId for the player container.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun GeZalnozaView(
    fragmentManager: FragmentManager,
    viewModel: GeZalnozaViewModel,
    videoIdToHighlight: String?,
) {
    val context = LocalContext.current
    // This is null when the context is not an Activity, and then the system bar styling below is
    // skipped.
    val activity = context as? Activity
    // With an empty initial list, the first composition shows LoadingScreen until the LiveData
    // emits a non-empty list.
    val zalnozaItems by viewModel.getItems().observeAsState(initial = emptyList())
    val lifecycleOwner: androidx.lifecycle.LifecycleOwner = LocalLifecycleOwner.current
    
    // The count is read through a lambda, so the pager follows zalnozaItems as the LiveData
    // updates.
    val pagerState = rememberPagerState(
        pageCount = { zalnozaItems.size }
    )
    
    // Controle de scroll em progresso
    val isScrollInProgress = remember { mutableStateOf(false) }

    // Configura a barra de status e navegação para ficarem pretas
    if (activity != null) {
        // Keyed on Unit, this runs once when the screen enters composition; the original values
        // must be read before they are overwritten, so that onDispose can put them back.
        DisposableEffect(Unit) {
            val window = activity.window
            val originalStatusBarColor = window.statusBarColor
            val originalNavigationBarColor = window.navigationBarColor
            // The infix and binds tighter than !=, so this tests whether the light-status-bar bit
            // is set.
            val originalStatusBarLightIcons = window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0
            
            // Define as cores como pretas
            window.statusBarColor = Color.Black.toArgb()
            window.navigationBarColor = Color.Black.toArgb()
            
            // Configura os ícones da barra de status para brilhantes (light icons)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // The mask limits the change to the status bar icon bit, so passing 0 clears only
                // that bit and leaves the other appearance flags as they were.
                window.insetsController?.setSystemBarsAppearance(
                    0, // 0 = light icons (para fundo escuro)
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                )
            } else {
                // Older APIs clear just the light-status-bar flag through a bitmask and keep every
                // other visibility flag.
                @Suppress("DEPRECATION")
                window.decorView.systemUiVisibility = window.decorView.systemUiVisibility 
                    .and(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv())
            }
            
            onDispose {
                // Restaura as cores originais quando sair desta tela
                window.statusBarColor = originalStatusBarColor
                window.navigationBarColor = originalNavigationBarColor
                
                // Restaura os ícones originais
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // The bit is set again only if it was set before, using the same mask.
                    window.insetsController?.setSystemBarsAppearance(
                        if (originalStatusBarLightIcons) WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS else 0,
                        WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                    )
                } else {
                    @Suppress("DEPRECATION")
                    window.decorView.systemUiVisibility = if (originalStatusBarLightIcons) {
                        window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    } else {
                        window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                    }
                }
            }
        }
    }
    
    // initialize finishes on the composition's dispatcher before loadItems starts on IO; if the
    // screen leaves composition, the coroutine is cancelled.
    LaunchedEffect(Unit) {
        viewModel.initialize(context)
        withContext(Dispatchers.IO) {
            viewModel.loadItems(videoIdToHighlight)
        }
    }

    val coroutineScope = rememberCoroutineScope()
    // This is a plain map, not snapshot state, so adding or removing players never triggers
    // recomposition; remember keeps it across recompositions.
    val playersMap = remember { mutableMapOf<Int, GeZalnozaPlayerImp>() }
    
    // Efeito para detectar quando o scroll está em progresso e limpar players quando terminar
    LaunchedEffect(pagerState) {
        // This writes the shared flag that the page collector reads. For example, a swipe from
        // page 3 to 4 changes currentPage mid-scroll, so that collector skips; when scrolling
        // stops, this branch destroys every player except key 4.
        snapshotFlow { pagerState.isScrollInProgress }
            .collect { scrolling ->
                isScrollInProgress.value = scrolling
                
                // Quando o scroll termina, limpa players não visíveis
                if (!scrolling) {
                    val currentPage = pagerState.currentPage
                    // filter copies the keys into a new list first, so entries can be removed
                    // without changing the collection being iterated.
                    val playersToRemove = playersMap.keys.filter { it != currentPage }
                    playersToRemove.forEach {
                        try {
                            playersMap[it]?.destroy()
                        } catch (e: Exception) {
                            Logger.tag("GeZalnozaView").error("Erro ao destruir player: ${e.message}")
                        } finally {
                            // The entry is removed even if destroy throws, so a failed player is
                            // not tried again on a later pass.
                            playersMap.remove(it)
                        }
                    }
                }
            }
    }
    
    // Efeito para limpar os players quando a página atual mudar
    LaunchedEffect(pagerState) {
        // This covers page changes seen while the shared flag is false; changes during a scroll
        // are left to the collector above, which runs when the scroll ends.
        snapshotFlow { pagerState.currentPage }
            .collect { currentPage ->
                if (!isScrollInProgress.value) {
                    val pagesToRemove = playersMap.keys.filter { it != currentPage }
                    pagesToRemove.forEach {
                        try {
                            playersMap[it]?.destroy()
                        } catch (e: Exception) {
                            Logger.tag("GeZalnozaView").error("Erro ao destruir player: ${e.message}")
                        } finally {
                            playersMap.remove(it)
                        }
                    }
                }
            }
    }
    
    // Efeito para limpar todos os players quando o componente for desmontado
    DisposableEffect(Unit) {
        // Each destroy is wrapped on its own, so one failing player does not stop the rest from
        // being released before the map is cleared.
        onDispose {
            playersMap.values.forEach { 
                try {
                    it.destroy()
                } catch (e: Exception) {
                    Logger.tag("GeZalnozaView").error("Erro ao destruir player final: ${e.message}")
                }
            }
            playersMap.clear()
        }
    }

    // The early return keeps the pager out of composition while the list is empty, but pagerState
    // and the effects above are already registered.
    if (zalnozaItems.isEmpty()) {
        LoadingScreen()
        return
    }

    // One extra page is composed on each side of the current page, and those pages fall into the
    // thumbnail branch.
    VerticalPager(
        state = pagerState,
        modifier = Modifier.fillMaxSize(),
        pageSize = PageSize.Fill,
        beyondViewportPageCount = 1, // Mantém apenas 1 página antes e depois da atual
        pageSpacing = 0.dp // Sem espaçamento entre páginas
    ) { page ->
        if (page < zalnozaItems.size) {
            // The bounds check above guards this read, in case the list is shorter than the page
            // index the pager asks for.
            val item = zalnozaItems[page]
            
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black),
                contentAlignment = Alignment.TopStart
            ) {
                // Item types other than video and ad render nothing but the black box.
                when (item) {
                    is ZalnozaItem.ZalnozaVideo -> {
                        val zalnozaItem = item.video
                        
                        // Renderiza o player APENAS se esta for a página atual
                        if (page == pagerState.currentPage) {
                            // Keying on the page index gives each page's player subtree its own
                            // identity, so state is not carried over from the player of another
                            // page.
                            key(page) { // Usando key para garantir uma nova instância quando a página muda
                                VideoPlayerContainer(
                                    fragmentManager = fragmentManager,
                                    zalnozaItem = zalnozaItem,
                                    pagerState = pagerState,
                                    page = page,
                                    playersMap = playersMap,
                                    coroutineScope = coroutineScope,
                                    viewModel = viewModel,
                                    isScrollInProgress = isScrollInProgress,
                                    hasFirstVideoId = videoIdToHighlight != null
                                )
                                
                                // Keyed on page, this reports the scroll position and engagement
                                // once each time this page's player is composed as the current
                                // page; the id is sent as a string for tracking.
                                LaunchedEffect(page) {
                                    viewModel.onScrollChanged(page, zalnozaItem.id)
                                    viewModel.trackEngagement(
                                        zalnozaItem.title,
                                        page,
                                        zalnozaItem.id.toString()
                                    )
                                }
                            }
                        } else {
                            // Para outras páginas visíveis, mostra apenas a thumbnail
                            VideoThumbnail(
                                video = zalnozaItem,
                            )
                        }
                    }
                    is ZalnozaItem.ZalnozaAd -> {
                        // Ad pages render the same way whether or not they are the current page.
                        AdView(item.ad)
                    }

                    else -> {
                        //no-op
                    }
                }
            }
        }
    }
}
