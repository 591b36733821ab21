/*
 * Defines the compact preset of transfer tag measurements as a subclass that only sets defaults.
 * Every constructor parameter is forwarded by name, unchanged, to TransferTagLayout, and the class
 * adds no members or logic of its own. Any one value can be overridden with a named argument while
 * the rest keep their defaults, so CompactTransferTagLayout(width = 600) still passes layoutHeight
 * 188. The two non-Int parameters pick enum constants from the tags library, ShieldsSize.SIZE_36
 * and TagSize.SIZE_24, instead of raw numbers.
 */
package tag.layout

import com.selvoro.globoui.components.atoms.tags.ShieldsSize
import com.selvoro.globoui.components.atoms.tags.TagSize

/**
 * Compared with DefaultTransferTagLayout, these defaults are smaller in width (505 against 645),
 * layoutHeight (188 against 228), shieldSize (64 against 84) and transferMapSize (40 against 60).
 * horizontalGenericMargin is larger, 30 against 20, and innerWidth is 365 in both. Some defaults
 * repeat others without any link in code: itemTallCellHeight matches layoutHeight at 188 and
 * labelHorizontalMargin matches width at 505, so passing only width = 600 leaves
 * labelHorizontalMargin at 505. The negative homeTeamShieldLabelMargin of -5 is forwarded as is.
 */
class CompactTransferTagLayout(
    width : Int = 505,
    layoutHeight : Int = 188,
    innerWidth : Int = 365,

    horizontalMargin: Int = 24,
    clubsHorizontalMargin: Int = 15,
    clubLogoStart: Int = 16,

    itemTallCellHeight: Int = 188,
    horizontalGenericMargin: Int = 30,

    robotoTextSize: Int = 18,
    secondaryTextSize: Int = 20,
    homeTeamWidth: Int = 24,
    stadiumLabelStart: Int = 8,

    stadiumTopMargin: Int = 16,
    clubsTopMargin: Int = 18,

    shieldSize: Int = 64,
    transferClubLabelTall: Int = 78,
    transferMapTall: Int = 42,
    transferMapHorizontalMargin: Int = 10,
    transferMapSize: Int = 40,
    homeTeamShieldSize: Int = 40,

    rightContentMarginEnd: Int = 24,
    leftContentMarginStart: Int = 16,
    itemSpaceStartEnd: Int = 2,
    shieldHorizontalMargin: Int = 10,
    homeTeamShieldLabelMargin: Int = -5,

    homeTeamLabelHeight: Int = 24,
    clubLabelTextSize: Int = 14,
    chatLabelStart: Int = 138,
    chatLabelEnd: Int = 13,
    robotoItemTextSize: Int = 132,
    detailsTextWidth: Int = 186,
    transferClubLogoSize: Int = 0,
    transferClubLabelHeight: Int = 48,
    chatLabelTextSize: Int = 16,
    chatLabelTall: Int = 36,
    transferClubShieldSize: ShieldsSize = ShieldsSize.SIZE_36,

    homeTeamShieldTall: Int = 40,
    awayTeamShieldTall: Int = 40,
    transferStatusTagSize: TagSize = TagSize.SIZE_24,

    labelHorizontalMargin: Int = 505,
    roundLabelHeight: Int = 20,
    bottomMargin: Int = 15,
    detailsTextTall: Int = 250,
    detailsTextBottom: Int = 16,

    visibleLinesXmlAttr: Int = 72,
    statisticTablePadding: Int = 14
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
