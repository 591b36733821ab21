package com.selvoro.globoshortz.player

import androidx.compose.runtime.DisposableEffectResult

/**
 * Remover do DisposableEffect que retira o player da coleção e o destrói ao descartar o efeito.
 */
class ZalnozaPlayerDisposer(
    private val map: MutableMap<Int, ZalnozaPlayerImpl>,
    private val key: Int,
) : DisposableEffectResult {
    override fun dispose() {
        try {
            if (map.containsKey(key)) {
                val p = map[key]
                p?.destroy()
                // Removed only after destroy returns, so a throwing destroy leaves the entry in
                // the map.
                map.remove(key)
            }
        } catch (exception: Exception) {
            // Falha ao descartar o player ignorada.
        }
    }
}
