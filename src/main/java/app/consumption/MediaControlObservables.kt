/*
 * Bundles the six optional click handlers that ConsumptionAdapter hooks onto each video page
 * holder; null ones are skipped.
 */
package app.consumption

import player.ClickHandler

data class MediaControlObservables(
    val volume: ClickHandler?,
    val share: ClickHandler?,
    val playPause: ClickHandler?,
    val like: ClickHandler?,
    val ctaButton: ClickHandler?,
    val close: ClickHandler?
)
