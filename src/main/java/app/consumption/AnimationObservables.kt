/*
 * Holds the optional progress observable that ConsumptionAdapter hooks onto video holders.
 */
package app.consumption

import ui.observers.ProgressObservable

data class AnimationObservables(
    val progressBar: ProgressObservable?
)
