/*
 * Sets the default and widest of the three transfer tag presets by giving every TransferTagLayout
 * constructor parameter a default value and passing each one straight through by name. No
 * property, method or computation is added, so what the numbers do is decided entirely by the
 * superclass. A caller changes one measurement with a named argument, for instance
 * DefaultTransferTagLayout(shieldSize = 72), and every other field keeps the value listed here.
 * The shield and status tag sizes come from the ShieldsSize.SIZE_56 and TagSize.SIZE_36 enum
 * constants.
 */
package tag.layout

import com.selvoro.globoui.components.atoms.tags.ShieldsSize
import com.selvoro.globoui.components.atoms.tags.TagSize

/**
 * The width of 645 and layoutHeight of 228 are the largest among the Compact, Default and Small
 * presets, while innerWidth stays 365 in all three. itemTallCellHeight repeats layoutHeight at 228
 * and labelHorizontalMargin repeats width at 645. Nothing ties them together, so overriding width
 * to 700 alone keeps labelHorizontalMargin at 645. Against Compact this preset raises, among
 * others, clubLogoStart from 16 to 20, homeTeamShieldSize from 40 to 60, robotoItemTextSize from
 * 132 to 202 and detailsTextBottom from 16 to 20, but it lowers horizontalGenericMargin from 30 to
 * 20.
 */
class DefaultTransferTagLayout(
    width : Int = 645,
    layoutHeight : Int = 228,
    innerWidth : Int = 365,

    horizontalMargin: Int = 24,
    clubsHorizontalMargin: Int = 15,
    clubLogoStart: Int = 20,

    itemTallCellHeight: Int = 228,
    horizontalGenericMargin: Int = 20,

    robotoTextSize: Int = 18,
    secondaryTextSize: Int = 20,
    homeTeamWidth: Int = 24,
    stadiumLabelStart: Int = 8,

    stadiumTopMargin: Int = 18,
    clubsTopMargin: Int = 18,

    shieldSize: Int = 84,
    transferClubLabelTall: Int = 78,
    transferMapTall: Int = 62,
    transferMapHorizontalMargin: Int = 10,
    transferMapSize: Int = 60,
    homeTeamShieldSize: Int = 60,

    rightContentMarginEnd: Int = 24,
    leftContentMarginStart: Int = 24,
    itemSpaceStartEnd: Int = 2,
    shieldHorizontalMargin: Int = 10,
    homeTeamShieldLabelMargin: Int = -5,

    homeTeamLabelHeight: Int = 28,
    clubLabelTextSize: Int = 16,
    chatLabelStart: Int = 138,
    chatLabelEnd: Int = 18,
    robotoItemTextSize: Int = 202,
    detailsTextWidth: Int = 186,
    transferClubLogoSize: Int = 0,
    transferClubLabelHeight: Int = 48,
    chatLabelTextSize: Int = 16,
    chatLabelTall: Int = 36,
    transferClubShieldSize: ShieldsSize = ShieldsSize.SIZE_56,

    homeTeamShieldTall: Int = 60,
    awayTeamShieldTall: Int = 60,
    transferStatusTagSize: TagSize = TagSize.SIZE_36,

    labelHorizontalMargin: Int = 645,
    roundLabelHeight: Int = 30,
    bottomMargin: Int = 15,
    detailsTextTall: Int = 250,
    detailsTextBottom: Int = 20,

    visibleLinesXmlAttr: Int = 72,
    statisticTablePadding: Int = 16
): TransferTagLayout(width = width, layoutHeight = layoutHeight, innerWidth = innerWidth,

    horizontalMargin = horizontalMargin, clubsHorizontalMargin = clubsHorizontalMargin, clubLogoStart = clubLogoStart,
    itemTallCellHeight = itemTallCellHeight, horizontalGenericMargin = horizontalGenericMargin,

    robotoTextSize = robotoTextSize, secondaryTextSize = secondaryTextSize,
    homeTeamWidth = homeTeamWidth, stadiumLabelStart = stadiumLabelStart,
    stadiumTopMargin = stadiumTopMargin, clubsTopMargin = clubsTopMargin,

    shieldSize = shieldSize, transferClubLabelTall = transferClubLabelTall, transferMapTall = transferMapTall,
    transferMapHorizontalMargin = transferMapHorizontalMargin,
    transferMapSize = transferMapSize, homeTeamShieldSize = homeTeamShieldSize,

    rightContentMarginEnd = rightContentMarginEnd, leftContentMarginStart = leftContentMarginStart,
    itemSpaceStartEnd = itemSpaceStartEnd, shieldHorizontalMargin = shieldHorizontalMargin,
    homeTeamShieldLabelMargin = homeTeamShieldLabelMargin,

    homeTeamLabelHeight = homeTeamLabelHeight, clubLabelTextSize = clubLabelTextSize,
    chatLabelStart = chatLabelStart, chatLabelEnd = chatLabelEnd, robotoItemTextSize = robotoItemTextSize,
    detailsTextWidth = detailsTextWidth, transferClubLogoSize = transferClubLogoSize,
    transferClubLabelHeight = transferClubLabelHeight, chatLabelTextSize = chatLabelTextSize,
    chatLabelTall = chatLabelTall, transferClubShieldSize = transferClubShieldSize,

    homeTeamShieldTall = homeTeamShieldTall, awayTeamShieldTall = awayTeamShieldTall,
    transferStatusTagSize = transferStatusTagSize,

    labelHorizontalMargin = labelHorizontalMargin, roundLabelHeight = roundLabelHeight,
    bottomMargin = bottomMargin, detailsTextTall = detailsTextTall, detailsTextBottom = detailsTextBottom,

    visibleLinesXmlAttr = visibleLinesXmlAttr, statisticTablePadding = statisticTablePadding)
