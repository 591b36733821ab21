/*
 * Defines a GraphQL query with no variables that fetches onboarding choices (sports, championships
 * and grouped teams), along with the nested data classes its response is read into. The Apollo
 * runtime sends the operation using id(), name() and document(). It turns the JSON reply into Data
 * through adapter() and uses rootField() for the selection tree. Nullability in the classes
 * follows the response shape: sports and championships are mostly optional, while teams have
 * mostly required fields.
 */
package com.apollographql.apollo.personalization

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CompiledField
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.obj
import com.apollographql.apollo.personalization.adapter.UserCustomOnboardingQuery_ResponseAdapter
import com.apollographql.apollo.personalization.selections.UserCustomOnboardingQuerySelections

@StabilityInferred(parameters = 1)
class UserCustomOnboardingQuery : Query<UserCustomOnboardingQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * obj() wraps the generated Data adapter so it reads a JSON object; the field-by-field parsing
     * lives in the response adapter.
     */
    override fun adapter(): Adapter<Data> = UserCustomOnboardingQuery_ResponseAdapter.Data.obj()

    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = com.apollographql.apollo.personalization.type.Query.type
    ).selections(UserCustomOnboardingQuerySelections.__root)
        .build()

    /**
     * Left empty because the query declares no variables, so nothing is written to the JSON
     * writer.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
            withDefaultValues: Boolean) {
    }

    /**
     * The query carries no state, so any two instances of this class are equal, and hashCode below
     * matches by hashing the class.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    override fun hashCode(): Int = this::class.hashCode()

    companion object {
        const val OPERATION_ID: String = "b8ef20a00bd4a869bffff01cc7fdb8af5778b816d70c64fc8613533d9120d2f8"

        // The getter returns the same literal on every read.
        val OPERATION_DOCUMENT: String
            get() =
              "query UserCustomOnboarding { userCustomOnboarding { sports { name slug logoUrl logoSvg url } championships { id name popularName slug url logoUrl logoSvg } teamAggregators { name teams { id name nickname popularName slug colors { primary secondary tertiary } url badgeSvg: badge(format: \"svg\") badgePng: badge(format: \"60x60\") } } } }"

        const val OPERATION_NAME: String = "UserCustomOnboarding"
    }

    @StabilityInferred(parameters = 0)
    data class Data(
        val userCustomOnboarding: UserCustomOnboarding?
    ) : Query.Data

    @StabilityInferred(parameters = 0)
    data class UserCustomOnboarding(
        val sports: List<Sport?>?,
        val championships: List<Championship?>?,
        val teamAggregators: List<TeamAggregator>?
    )

    @StabilityInferred(parameters = 1)
    data class Sport(
        val name: String?,
        val slug: String?,
        val logoUrl: String?,
        val logoSvg: String?,
        val url: String?
    )

    /**
     * Unlike sports and championships, the teamAggregators list holds non-null elements, but each
     * aggregator's teams list may contain nulls.
     */
    @StabilityInferred(parameters = 0)
    data class TeamAggregator(
        val name: String,
        val teams: List<Team?>?
    )

    /**
     * badgeSvg and badgePng both come from the badge field, aliased in the document with the
     * format arguments "svg" and "60x60".
     */
    @StabilityInferred(parameters = 1)
    data class Team(
        val id: Int,
        val name: String,
        val nickname: String?,
        val popularName: String,
        val slug: String,
        val colors: Colors?,
        val url: String,
        val badgeSvg: String,
        val badgePng: String
    )

    @StabilityInferred(parameters = 1)
    data class Championship(
        val id: Int?,
        val name: String?,
        val popularName: String?,
        val slug: String?,
        val url: String?,
        val logoUrl: String?,
        val logoSvg: String
    )

    @StabilityInferred(parameters = 1)
    data class Colors(
        val primary: String?,
        val secondary: String?,
        val tertiary: String?
    )
}
