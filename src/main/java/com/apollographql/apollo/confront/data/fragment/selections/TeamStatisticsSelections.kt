/*
 * Selects a team's championship statistics by querying the scoutByCode field three times, each
 * with a different code in its filter argument. The results are aliased as cornerKicks,
 * yellowCards and expulsions. TeamHistoryFragmentSelections spreads this list for
 * SoccerTeamOnChampionshipStatistics objects.
 */
package com.apollographql.apollo.confront.data.fragment.selections

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.CompiledArgument
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CompiledSelection
import com.apollographql.apollo.api.notNull
import com.apollographql.apollo.confront.data.type.AccumulatedStatistics
import com.apollographql.apollo.confront.data.type.GraphQLFloat
import com.apollographql.apollo.confront.data.type.GraphQLInt
import com.apollographql.apollo.confront.data.type.GraphQLString
import com.apollographql.apollo.confront.data.type.SoccerTeamOnChampionshipStatistics

@StabilityInferred(parameters = 0)
object TeamStatisticsSelections {
  /**
   * This list is used for cornerKicks and asks only for the average, as a nullable float.
   */
  private val __scoutByCode: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "average",
      type = GraphQLFloat.type
    ).build()
  )

  /**
   * It has the same content as __scoutByCode but is a separate list bound to yellowCards, and the
   * numeric suffix keeps the property names distinct.
   */
  private val __scoutByCode1: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "average",
      type = GraphQLFloat.type
    ).build()
  )

  /**
   * This list is bound to expulsions and asks for the total as a nullable int instead of an
   * average.
   */
  private val __scoutByCode2: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "total",
      type = GraphQLInt.type
    ).build()
  )

  /**
   * Aliases are required because all three selections share the response name scoutByCode but pass
   * different filter arguments. Each filter value is a map with a single code entry, so tracking
   * another statistic means adding a selection with its own code and alias. Every resulting
   * AccumulatedStatistics object is nullable.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "__typename",
      type = GraphQLString.type.notNull()
    ).build(),
    CompiledField.Builder(
        name = "scoutByCode",
        type = AccumulatedStatistics.type
      )
      .alias("cornerKicks")
      .arguments(listOf(
        CompiledArgument.Builder(SoccerTeamOnChampionshipStatistics.__scoutByCode_filter).value(
          mapOf(
            "code" to "ESCANTEIO_A_FAVOR"
          )
        ).build()
      ))
      .selections(__scoutByCode)
      .build(),
    CompiledField.Builder(
        name = "scoutByCode",
        type = AccumulatedStatistics.type
      )
      .alias("yellowCards")
      .arguments(listOf(
        CompiledArgument.Builder(SoccerTeamOnChampionshipStatistics.__scoutByCode_filter).value(
          mapOf(
            "code" to "CARTAO_AMARELO"
          )
        ).build()
      ))
      .selections(__scoutByCode1)
      .build(),
    CompiledField.Builder(
        name = "scoutByCode",
        type = AccumulatedStatistics.type
      )
      .alias("expulsions")
      .arguments(listOf(
        CompiledArgument.Builder(SoccerTeamOnChampionshipStatistics.__scoutByCode_filter).value(
          mapOf(
            "code" to "CARTAO_VERMELHO"
          )
        ).build()
      ))
      .selections(__scoutByCode2)
      .build()
  )
}
