package com.selvoro.hometeams.data.model

/**
 * Data class que representa uma partida.
 *
 * @property id Identificador da partida.
 * @property title Título da partida.
 * @property championship Nome do campeonato.
 * @property matchDate Data da partida.
 * @property status Status da partida.
 * @property description Descrição da partida.
 * @property url URL relacionada à partida.
 * @property homeTeam Time da casa.
 * @property awayTeam Time visitante.
 * @property startDateTime Data e hora de início.
 * @property genderMatch Gênero da partida.
 * @property logoMatch Logo associado à partida.
 */
data class Match(
    val id: String? = "",
    val title: String? = "",
    val championship: String? = "",
    val matchDate: String? = "",
    val status: String? = "",
    val description: String? = "",
    val url: String? = "",
    val homeTeam: Team? = null,
    val awayTeam: Team? = null,
    val startDateTime: String? = "",
    val genderMatch: String? = "",
    val logoMatch: String? = "",
)
