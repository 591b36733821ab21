/*
 * Provides the narrowest and shortest transfer tag preset: a TransferTagLayout subclass whose
 * constructor lists a default for each superclass parameter and forwards all of them by name
 * without changing them. It declares nothing else, so layout behaviour comes only from
 * TransferTagLayout and this class only picks starting numbers. Named arguments override single
 * values; for example, SmallTransferTagLayout(bottomMargin = 15) keeps layoutHeight at 138.
 * ShieldsSize.SIZE_24 and TagSize.SIZE_24 select the library's shield and tag sizes.
 */
package tag.layout

import com.selvoro.globoui.components.atoms.tags.ShieldsSize
import com.selvoro.globoui.components.atoms.tags.TagSize

/**
 * width, innerWidth and labelHorizontalMargin all default to 365 here, so unlike the other two
 * presets the outer and inner widths start equal. Also unlike Compact and Default,
 * itemTallCellHeight (188) does not match layoutHeight (138); the two are separate arguments and
 * neither is derived from the other. Apart from the widths and height, most values match
 * CompactTransferTagLayout. The differences are bottomMargin 2 instead of 15,
 * homeTeamShieldLabelMargin -6 instead of -5, chatLabelEnd 12 instead of 13, robotoItemTextSize
 * 112 instead of 132, roundLabelHeight 16 instead of 20, horizontalGenericMargin 20 instead of 30,
 * and ShieldsSize.SIZE_24 instead of SIZE_36.
 */
class SmallTransferTagLayout(
    width : Int = 365,
    layoutHeight : Int = 138,
    innerWidth : Int = 365,

    horizontalMargin: Int = 24,
    clubsHorizontalMargin: Int = 15,
    clubLogoStart: Int = 16,

    itemTallCellHeight: Int = 188,
    horizontalGenericMargin: Int = 20,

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
    homeTeamShieldLabelMargin: Int = -6,

    homeTeamLabelHeight: Int = 24,
    clubLabelTextSize: Int = 14,
    chatLabelStart: Int = 138,
    chatLabelEnd: Int = 12,
    robotoItemTextSize: Int = 112,
    detailsTextWidth: Int = 186,
    transferClubLogoSize: Int = 0,
    transferClubLabelHeight: Int = 48,
    chatLabelTextSize: Int = 16,
    chatLabelTall: Int = 36,
    transferClubShieldSize: ShieldsSize = ShieldsSize.SIZE_24,

    homeTeamShieldTall: Int = 40,
    awayTeamShieldTall: Int = 40,
    transferStatusTagSize: TagSize = TagSize.SIZE_24,

    labelHorizontalMargin: Int = 365,
    roundLabelHeight: Int = 16,
    bottomMargin: Int = 2,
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
