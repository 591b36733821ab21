package com.selvoro.confront.utils

import com.selvoro.confront.model.ApiRawTrJogoSde
import com.selvoro.confront.model.ApiRawTrTransmissao
import com.selvoro.confront.model.TrItem
import com.selvoro.draftjssdk.datatypesapi.ApiBlockData
import com.selvoro.draftjssdk.datatypesapi.ApiRawPostResourceBodyData
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.serializersModuleOf

/**
 * Turns the raw parts of a live-match play into what the draft renderer reads: the play body
 * (draft JSON) and the match references (teams and athletes by id) that the plays point at.
 */
object ConvertApiRawTrResourceToDraftFormatter {

    private val json = Json {
        ignoreUnknownKeys = true
        isLenient = true
        serializersModule = serializersModuleOf<ApiBlockData>(
            DraftDataSerializerGe.DraftBlockSerializerBuilder().build()
        )
    }

    /**
     * A missing or unreadable body gives an empty one, so the play still shows its header.
     */
    fun transformBody(body: String?): ApiRawPostResourceBodyData =
        body?.let {
            runCatching { json.decodeFromString(ApiRawPostResourceBodyData.serializer(), it) }.getOrNull()
        } ?: ApiRawPostResourceBodyData(mapOf(), listOf())

    fun transformApiRawTrTransmissao(items: List<TrItem>, homeTeamId: Int): ApiRawTrTransmissao =
        ApiRawTrTransmissao(ApiRawTrJogoSde(transformJogoSdeReferencias(items, homeTeamId)))

    /**
     * Collects every team and athlete the plays name, keyed by id; a later play overwrites an
     * earlier entry of the same id.
     */
    fun transformJogoSdeReferencias(items: List<TrItem>, homeTeamId: Int): ApiRawTrJogoSde.JogoSdeReferencias {
        val equipes = HashMap<Int, ApiRawTrJogoSde.JogoSdeEquipe>()
        val atletas = HashMap<Int, ApiRawTrJogoSde.JogoSdeAtleta>()
        items.forEach { item ->
            item.teamDetails?.let { team ->
                equipes[team.id] = ApiRawTrJogoSde.JogoSdeEquipe(
                    nomePopular = team.popularName,
                    equipeId = team.id,
                    escudos = ApiRawTrJogoSde.JogoSdeEquipeEscudos(png = team.badgePng, svg = team.badgeSvg),
                    sigla = team.abbreviation.orEmpty(),
                    cores = team.colors.primary?.let { ApiRawTrJogoSde.JogoSdeEquipeCores(primaria = it) },
                    isHomeTeam = team.id == homeTeamId
                )
            }
            listOfNotNull(item.athleteDetails, item.athleteReserveDetails).forEach { athlete ->
                atletas[athlete.id] = ApiRawTrJogoSde.JogoSdeAtleta(
                    nome = athlete.name,
                    nomePopular = athlete.popularName,
                    atletaId = athlete.id,
                    shirtNumber = athlete.shirtNumber,
                    posicao = athlete.position?.let { ApiRawTrJogoSde.JogoSdeAtletaPosicao(descricao = it) },
                    fotos = athlete.photoUrl?.let { ApiRawTrJogoSde.JogoSdeAtletaFotos(g = it) },
                    fotoContextual = athlete.contextualPhotoUrl?.let {
                        ApiRawTrJogoSde.JogoSdeAtletaFotoContextual(highlight = it)
                    }
                )
            }
        }
        return ApiRawTrJogoSde.JogoSdeReferencias(equipes = equipes, atletas = atletas)
    }
}
