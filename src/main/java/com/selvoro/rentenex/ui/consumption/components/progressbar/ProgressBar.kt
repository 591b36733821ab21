/*
 * Connects progress bar controllers to player callbacks. Attaching a controller sets its
 * play-when-ready flag, and only with autoPlay wires playing, loop, paused and ready to reset,
 * show, hide and seekTo.
 */
package com.selvoro.rentenex.ui.consumption.components.progressbar

import ui.observers.ProgressObservable

class ProgressBar(
    private val autoPlay: Boolean,
    private val playerActions: ProgressEventListener
) : ProgressObservable {

    private val observers = mutableListOf<ProgressBarController>()

    /**
     * The cast is unchecked, so any object other than a ProgressBarController throws
     * ClassCastException.
     */
    override fun onDetached(o: Any) {
        removeObserver(o as ProgressBarController)
    }

    override fun onAttached(o: Any) {
        addObserver(o as ProgressBarController)
    }

    fun addObserver(observer: ProgressBarController) {
        observer.setPlayWhenReady(autoPlay)
        if (autoPlay) {
            playerActions.onPlaying { observer.reset() }
            playerActions.onLoop { observer.show() }
            playerActions.onPaused { observer.hide() }
            playerActions.onReady { observer.seekTo(it) }
            observers.add(observer)
        }
    }

    fun removeObserver(observer: ProgressBarController) {
        // Without autoPlay nothing was added, so nothing is removed.
        if (autoPlay) {
            observers.remove(observer)
        }
    }
}
