package ui.observers

/** Follows the video pages as they come on and off the screen (ConsumptionAdapter). */
interface ProgressObservable {
    fun onAttached(o: Any)

    fun onDetached(o: Any)
}
