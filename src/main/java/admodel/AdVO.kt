package admodel

/**
 * An ad placed among the short videos: the ad unit it loads and the index it takes in the list.
 */
data class AdVO(private val adUnitId: String, private val adPosition: Int) {
    fun unitId(): String = adUnitId

    fun position(): Int = adPosition
}
