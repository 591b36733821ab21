/*
 * Holds home and away scores and a penalty; any of them may be null.
 */
package com.selvoro.schedule.data.model

data class ScoreBoard(val home: Int?, val away: Int?, val penalty: Penalty?)
