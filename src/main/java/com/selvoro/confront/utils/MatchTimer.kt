package com.selvoro.confront.utils

/**
 * Manages the on going match timer
 */
class MatchTimer(val onCountUpAction: (String) -> Unit) {
    private var counter: CountUpTimer? = null
    private var isRunning = false
    private var min: Int = 0
    private var sec: Int = 0
    private var formattedTime: String = ""
    private var secInText = ""
    private var minInText = ""
    private var periodAbbreviation = ""

    /**
     * Called to start the counter.
     * It reaches to max of 10 minutes.
     */
    private fun startChronometer() {
        clearCounter()
        counter = object : CountUpTimer(10 * 60000, 1) {
            override fun onCount(count: Int) {
                // Rollover is checked before formatting, so 60 seconds is never shown: min 9 with
                // sec 60 renders as "10:00".
                if(sec == 60) {
                    min++
                    sec = 0
                }

                // Pads to two digits, so 5 becomes "05"; minutes above 99 print as they are, e.g.
                // "100".
                secInText = if(sec.toString().length == 1) "0$sec" else sec.toString()
                minInText = if(min.toString().length == 1) "0$min" else min.toString()

                formattedTime = "$minInText:$secInText"
                onCountUpAction("$formattedTime $periodAbbreviation")
                // Incremented after reporting, so the first callback shows the time given to
                // setChronometer.
                sec++
            }

            override fun onFinish() {}
        }
        counter?.start()
    }

    /**
     * Called to clear the on-going match timer
     */
    fun clearCounter() {
        counter?.cancel()
        counter = null
    }

    /**
     * Setup the timer, sets minute, second, period abbreviaton and start the timer if not started
     */
    fun setChronometer(minutes: Int, seconds: Int, period: String, startRunning: Boolean) {
        sec = seconds
        min = minutes
        periodAbbreviation = period

        if(startRunning && !isRunning) {
            startChronometer()
        } else {
            clearCounter()
        }
    }
}
