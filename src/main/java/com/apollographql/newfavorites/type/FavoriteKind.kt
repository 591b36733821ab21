/*
 * Enum with the single value NewsArticle and its raw string, where safeValueOf maps every other
 * string, including "newsarticle", to UNKNOWN__.
 */
package com.apollographql.newfavorites.type

import com.apollographql.apollo.api.EnumType

enum class FavoriteKind(
  /**
   * The raw string value of this enum
   */
  val rawValue: String
) {
  NewsArticle("NewsArticle"),
  UNKNOWN__("UNKNOWN__");

  public companion object {
    public val type: EnumType = EnumType(
      name = "FavoriteKind",
      values = listOf("NewsArticle")
    )

    public fun safeValueOf(rawValue: String): FavoriteKind = entries.firstOrNull {
      it.rawValue == rawValue
    } ?: UNKNOWN__
  }
}
