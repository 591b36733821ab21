package app.team.model

/**
 * The primary and secondary colors of a team, under the name the transfer-market and rating
 * models use.
 */
typealias Colors2 = Colors
