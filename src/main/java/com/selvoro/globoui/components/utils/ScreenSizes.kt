/*
 * Turns the current Configuration into one of three size classes and hands out measures for it.
 * Each of the three enums maps a Configuration to an entry through screenClass, whose result 0, 1
 * or 2 is used as an index into entries, so the declaration order Small, Medium, Large must stay
 * as it is. Every entry owns one params object built with its scale factor. That object's
 * properties are computed once, when the entry is created, while its functions repeat the same
 * rounding from the same scale on each call.
 */
package com.selvoro.globoui.components.utils

import android.content.res.Configuration
import com.selvoro.globoui.components.atoms.tags.ShieldsSize
import com.selvoro.globoui.components.atoms.tags.TagSize
import kotlin.math.roundToInt

/**
 * The three screen classes the transfer-market, poll and news components are drawn for, by the
 * rule of ScreenSizeSelector: Small when the screen is at most 420x700 dp, Medium when at most
 * 500x850 dp, else Large (bounds inclusive). Every measure is its Medium value scaled by the
 * class factor and rounded to whole dp.
 */
private fun screenClass(configuration: Configuration): Int = when {
    // Both bounds must hold. A 411x891 dp screen fits the widths of the first two cases but
    // neither height, so it falls through to 2, Large. A 480x800 dp screen gives 1.
    configuration.screenWidthDp <= 420 && configuration.screenHeightDp <= 700 -> 0
    configuration.screenWidthDp <= 500 && configuration.screenHeightDp <= 850 -> 1
    else -> 2
}

/**
 * Rounds to the nearest whole number, with halves going up: for Small, 0.875 * 12 = 10.5 becomes
 * 11, and 0.875 * 5 = 4.375 becomes 4.
 */
private fun Float.scaled(base: Int): Int = (base * this).roundToInt()

/**
 * Transfer-market measures per class: Small shrinks width 312 to 273, and Large widens it to 390.
 */
enum class TransferMarketSizes(val transferMarketSizeParams: TransferMarketSizeParams) {
    Small(TransferMarketSizeParams(0.875f)),
    Medium(TransferMarketSizeParams(1f)),
    Large(TransferMarketSizeParams(1.25f));

    companion object {
        /**
         * Indexes entries by screenClass, so 0 is Small. forConfiguration and getSize below return
         * the same entry.
         */
        fun fromConfiguration(configuration: Configuration): TransferMarketSizes = entries[screenClass(configuration)]

        fun forConfiguration(configuration: Configuration): TransferMarketSizes = fromConfiguration(configuration)

        fun getSize(configuration: Configuration): TransferMarketSizes = fromConfiguration(configuration)
    }
}

/**
 * Properties are fixed at construction, and functions such as buttonHeight recompute on every
 * call, so both kinds give equal results for one scale.
 */
class TransferMarketSizeParams(private val scale: Float) {
    val spacing = scale.scaled(8)
    val width = scale.scaled(312)
    val height = scale.scaled(48)
    val offsetY = scale.scaled(5)
    val spacerHeight = scale.scaled(16)
    val mainContentHeight = scale.scaled(400)
    val mainContentHorizontalPadding = scale.scaled(16)
    val videoImageWidth = scale.scaled(120)
    val knowMoreFontSize = scale.scaled(14)
    val adContentHeight = scale.scaled(400)
    val adLabelFontSize = scale.scaled(12)
    val adCardHorizontalPadding = scale.scaled(16)
    val adCardVerticalPadding = scale.scaled(12)

    fun height(): Int = height
    fun width(): Int = width
    fun buttonHeight(): Int = scale.scaled(40)
    fun maxButtonHeight(): Int = scale.scaled(48)
    fun buttonSize(): Int = scale.scaled(40)
    fun iconWidth(): Int = scale.scaled(24)
    fun iconHeight(): Int = scale.scaled(24)
    fun imageSize(): Int = scale.scaled(56)
    fun textSize(): Int = scale.scaled(14)
}

enum class Sizes(val sizeParams: SizeParams) {
    Small(SizeParams(0.875f)),
    Medium(SizeParams(1f)),
    Large(SizeParams(1.25f));

    companion object {
        fun fromConfiguration(configuration: Configuration): Sizes = entries[screenClass(configuration)]

        fun from(configuration: Configuration): Sizes = fromConfiguration(configuration)
    }
}

/**
 * Row, title and poll measures per class; at Large, knowMoreFontSize 14 becomes 17.5, rounded to
 * 18.
 */
class SizeParams(private val scale: Float) {
    val width = scale.scaled(312)
    val height = scale.scaled(48)
    val rowHeight = scale.scaled(72)
    val rowHorizontalPadding = scale.scaled(16)
    val rowVerticalPadding = scale.scaled(8)
    val horizontalPadding = scale.scaled(16)
    val contentPadding = scale.scaled(16)
    val topSpacing = scale.scaled(12)
    val bottomSpacing = scale.scaled(12)
    val bottomBarHeight = scale.scaled(56)
    val columnSpacing = scale.scaled(8)
    val titleButtonSpacing = scale.scaled(8)
    val thumbButtonSpacing = scale.scaled(8)
    val titleFontSize = scale.scaled(16)
    val titleLineHeight = scale.scaled(20)
    val linkFontSize = scale.scaled(14)
    val knowMoreFontSize = scale.scaled(14)
    val infoTextSize = scale.scaled(12)
    val nameTextSize = scale.scaled(16)
    val positionTextSize = scale.scaled(12)
    val positionWidth = scale.scaled(32)
    val shareButtonSize = scale.scaled(40)
    val thumbnailWidth = scale.scaled(120)
    val videoBoxHeight = scale.scaled(180)
    val videoBoxHorizontalPadding = scale.scaled(16)
    /**
     * The only measure kept as an unrounded Float: 10.5 for Small, 12 for Medium, 15 for Large.
     */
    val pollSpacerHeight = 12f * scale
    val offsetY = scale.scaled(5)
    /**
     * Only Small has a scale below 1, so Small gets the 24 shield and tag sizes, and Medium and
     * Large both get 36.
     */
    val clubShieldsSize = if (scale < 1f) ShieldsSize.SIZE_24 else ShieldsSize.SIZE_36
    val statusTagSize = if (scale < 1f) TagSize.SIZE_24 else TagSize.SIZE_36

    fun contentPadding(): Int = contentPadding
    fun shareButtonSize(): Int = shareButtonSize
    fun infoHorizontalPadding(): Int = scale.scaled(16)
    fun infoVerticalPadding(): Int = scale.scaled(8)
    fun infoSpacing(): Int = scale.scaled(4)
    fun playerNameFontSize(): Int = scale.scaled(16)
    fun playerInfoFontSize(): Int = scale.scaled(12)
    fun playerPositionFontSize(): Int = scale.scaled(12)
    fun playerPositionWidth(): Int = scale.scaled(32)
    /**
     * These ratios do not depend on the scale and are the same for every class.
     */
    fun transferClubHeightRatio(): Float = 0.5f
    fun transferStatusHeightRatio(): Float = 0.25f
}

enum class GiveYourRatingSizes(val giveYourRatingSizeParams: GiveYourRatingSizeParams) {
    Small(GiveYourRatingSizeParams(0.875f)),
    Medium(GiveYourRatingSizeParams(1f)),
    Large(GiveYourRatingSizeParams(1.25f));

    companion object {
        /**
         * Uses the same thresholds and index order as Sizes and TransferMarketSizes, so all three
         * pick the same class for a given screen.
         */
        fun fromConfiguration(configuration: Configuration): GiveYourRatingSizes = entries[screenClass(configuration)]
    }
}

class GiveYourRatingSizeParams(private val scale: Float) {
    val trackHeight = scale.scaled(8)

    fun bannerHeight(): Int = scale.scaled(120)
    fun capsuleHeight(): Int = scale.scaled(32)
    fun capsuleWidth(): Int = scale.scaled(64)
    fun captionSize(): Int = scale.scaled(12)
    fun columnWidth(): Int = scale.scaled(96)
    fun containerHeight(): Int = scale.scaled(200)
    fun containerPadding(): Int = scale.scaled(16)
    fun dotSize(): Int = scale.scaled(8)
    fun imageHeight(): Int = scale.scaled(64)
    fun labelSize(): Int = scale.scaled(12)
    fun logoWidth(): Int = scale.scaled(48)
    fun paddingHorizontal(): Int = scale.scaled(16)
    fun spacerHeight(): Int = scale.scaled(8)
    fun strokeWidth(): Int = scale.scaled(2)
    fun tagSize(): Int = scale.scaled(24)
    fun titleSize(): Int = scale.scaled(16)
    fun valueSize(): Int = scale.scaled(20)
}
