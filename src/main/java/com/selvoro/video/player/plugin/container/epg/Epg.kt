/*
 * Holds a guide's programs sorted by start time and answers which program covers a position and
 * which one starts last.
 */
package com.selvoro.video.player.plugin.container.epg

class Epg(private val programs: Array<LiveProgram>) {

    private class StartTimeComparator : Comparator<LiveProgram> {
        override fun compare(o1: LiveProgram, o2: LiveProgram): Int {
            return compareValues(o1.startTime, o2.startTime)
        }
    }

    val refreshIntervalSeconds: Long = 5L * 60L

    init {
        if (programs.size > 1) {
            // The passed array itself is sorted in place, so with overlapping windows
            // findProgramAt returns the earliest-starting match.
            programs.sortWith(StartTimeComparator())
        }
    }

    /**
     * Needs at least one program; last() throws on an empty array.
     */
    val lastProgram: LiveProgram
        get() = programs.last()

    fun findProgramAt(currentPositionInMillis: Long): LiveProgram? {
        return programs.firstOrNull { currentPositionInMillis in it.timeWindow }
    }
}
