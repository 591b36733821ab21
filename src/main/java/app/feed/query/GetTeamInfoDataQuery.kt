/*
 * Defines an Apollo GraphQL query that fetches one team's profile, its featured match and its
 * championship standings, looked up by an optional integer id. The query supplies its fixed hash
 * id, name and document text. OptionalIdWriter writes the id variable, and the response is read
 * into the nested Data and Team classes through TeamWrapperAdapter, wrapped by Adapters.obj. The
 * field tree for the root comes from TeamQuery.INSTANCE.rootFields, so it must stay in step with
 * DOCUMENT.
 */
package app.feed.query

import app.feed.adapter.OptionalIdWriter
import app.feed.adapter.TeamWrapperAdapter
import app.feed.query2.TeamQuery
import app.graphql.schema.ArgumentNames
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.compat.Adapters
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.editorialfeedcomplete.data.type.MatchMoment

/**
 * Query responsible for get team info
 */
data class GetTeamInfoDataQuery(val id: Optional<Int?>) : Query<GetTeamInfoDataQuery.Data> {
    /**
     * Returns the same constant hash for every instance, whatever id value it carries.
     */
    override fun id(): String = ID

    override fun name(): String = NAME

    override fun document(): String = DOCUMENT

    /**
     * TeamWrapperAdapter must build Data from the JSON response, so what it reads has to match
     * both the data classes below and the fields selected in DOCUMENT.
     */
    override fun adapter(): Adapter<Data> = Adapters.obj(TeamWrapperAdapter)

    /**
     * The root field is named "data", and its child selections are borrowed from TeamQuery, so
     * adding or removing fields in DOCUMENT needs a matching change there.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = ArgumentNames.Query.type()
    )
        .selections(TeamQuery.INSTANCE.rootFields)
        .build()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withDefaultValues: Boolean
    ) {
        // Writing the id variable is left to OptionalIdWriter. If the id is not written, the
        // GraphQL default in DOCUMENT applies: with no $id sent, the server resolves team(id:
        // 283).
        OptionalIdWriter.writeOptionalId(writer, this, customScalarAdapters, withDefaultValues)
    }


    /**
     * The team is null when the server returns no team for the requested id.
     */
    data class Data(
        val team: Team?,
    ) : Query.Data

    data class Team(
        val id: Int,
        val agendaUrl: String?,
        val abbreviation: String?,
        val badge: String,
        val colors: Colors?,
        val nickname: String?,
        val popularName: String,
        val url: String,
        val featuredMatch: FeaturedMatch?,
        val championshipsEditions: List<ChampionshipsEdition?>?
    )

    data class ChampionshipsEdition(
        val championship: Championship?,
        val name: String,
        val currentPhase: CurrentPhase?
    )

    data class CurrentPhase(
        val name: String?,
        val teamPhaseStandings: TeamPhaseStandings?,
        val type: String?
    )

    data class TeamPhaseStandings(
        val group: String?,
        val isOnCurrentPhase: Boolean?,
        val position: Int?
    )

    data class Championship(
        val alternativeName: String?,
        val name: String?,
        val url: String?,
        val logoSvg: String
    )

    data class Colors(
        val primary: String?,
        val secondary: String?,
        val tertiary: String?
    )

    data class FeaturedMatch(
        val transmission: Transmission?,
        val id: Int?,
        val startDate: String?,
        val moment: MatchMoment?,
        val scoreboard: Scoreboard?,
        val homeTeam: HomeTeam?,
        val awayTeam: AwayTeam?
    )

    /**
     * __typename is always set. onTRTransmission is filled only when the inline fragment on
     * TRTransmission matches, and is null otherwise.
     */
    data class Transmission(
        val __typename: String,
        val onTRTransmission: OnTRTransmission?
    )

    data class OnTRTransmission(
        val url: String?
    )

    data class Scoreboard(
        val home: Int?,
        val away: Int?,
        val penalty: Penalty?
    )

    data class Penalty(
        val home: Int?,
        val away: Int?
    )

    /**
     * HomeTeam and AwayTeam hold identical fields but stay separate types, mirroring the two
     * separate selections in DOCUMENT.
     */
    data class HomeTeam(
        val id: Int,
        val name: String,
        val popularName: String,
        val abbreviation: String?,
        val badge: String
    )

    data class AwayTeam(
        val id: Int,
        val name: String,
        val popularName: String,
        val abbreviation: String?,
        val badge: String
    )

    companion object {
        private const val ID =
            "43c19024e0bb007604ad33f541c02f4c9fd3d61e03a11ad121c87fad23f0d1b0"
        private const val NAME = "GetTeamInfoData"
        // The $id variable is declared with a default of 283, and every badge is requested with
        // format "svg".
        val DOCUMENT: String
            get() = "query GetTeamInfoData(\$id: Int = 283 ) { team(id: \$id) { id agendaUrl abbreviation badge(format: \"svg\") colors { primary secondary tertiary } nickname popularName abbreviation url featuredMatch { transmission { __typename ... on TRTransmission { url } } id startDate moment scoreboard { home away penalty { home away } } homeTeam { id name popularName abbreviation badge(format: \"svg\") } awayTeam { id name popularName abbreviation badge(format: \"svg\") } } championshipsEditions { championship { alternativeName name url logoSvg } name currentPhase { name teamPhaseStandings { group isOnCurrentPhase position } type } } } }"
    }
}
