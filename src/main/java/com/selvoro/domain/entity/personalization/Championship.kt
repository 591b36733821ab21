/*
 * A fixed catalogue of football championships. Each one pairs a numeric id, a display name, a
 * slug, a page URL and a drawable from the domain module's R. All values are compile-time
 * constants, so adding a championship means adding an entry and its drawable.
 */
package com.selvoro.domain.entity.personalization

import com.selvoro.domain.R

/**
 * Declaration order sets ordinal and the order of values(), and it follows neither id nor name.
 * Today every id and slug is distinct, so either can serve as a lookup key, but nothing here
 * checks that when entries are added.
 */
enum class Championship(
    val id: Int,
    val championshipName: String,
    val slug: String,
    val url: String,
    val imgResId: Int
) {
    BRASILEIRAO_SERIE_A(
        26,
        "Brasileirão Série A",
        "campeonato-brasileiro",
        "https://ge.selvoro.com/futebol/brasileirao-serie-a/",
        R.drawable.ic_championship_serie_a
    ),
    /**
     * The display name ends in A1 rather than a single letter, and the slug uses the hyphenated
     * style of Série A and B.
     */
    FEMALE(
        196,
        "Brasileirão Feminino Série A1",
        "campeonato-brasileiro-feminino",
        "https://ge.selvoro.com/futebol/futebol-feminino/brasileiro-feminino/",
        R.drawable.ic_championship_female
    ),
    BRASILEIRAO_SERIE_B(
        70,
        "Brasileirão Série B",
        "campeonato-brasileiro-b",
        "https://ge.selvoro.com/futebol/brasileirao-serie-b/",
        R.drawable.ic_championship_serie_b
    ),
    /**
     * Slugs follow no single pattern: some are hyphenated and others run words together, as here.
     * Match them exactly rather than deriving them from a name.
     */
    BRASILEIRAO_SERIE_C(
        81,
        "Brasileirão Série C",
        "campeonatobrasileiroc",
        "https://ge.selvoro.com/futebol/brasileirao-serie-c/",
        R.drawable.ic_championship_serie_c
    ),
    BRASILEIRAO_SERIE_D(
        83,
        "Brasileirão Série D",
        "brasileiraod",
        "https://ge.selvoro.com/futebol/brasileirao-serie-d/",
        R.drawable.ic_championship_serie_d
    ),
    GERMANY(
        86,
        "Campeonato Alemão",
        "campeonatoalemao",
        "https://ge.selvoro.com/futebol/futebol-internacional/futebol-alemao/",
        R.drawable.ic_championship_germany
    ),
    SPAIN(
        87,
        "Campeonato Espanhol",
        "campeonatoespanhol",
        "https://ge.selvoro.com/futebol/futebol-internacional/futebol-espanhol/",
        R.drawable.ic_championship_spain
    ),
    FRENCH(
        85,
        "Campeonato Francês",
        "campeonatofrances",
        "https://ge.selvoro.com/futebol/futebol-internacional/futebol-frances/",
        R.drawable.ic_championship_french
    ),
    ITALY(
        82,
        "Campeonato Italiano",
        "campeonatoitaliano",
        "https://ge.selvoro.com/futebol/futebol-internacional/futebol-italiano/",
        R.drawable.ic_championship_italy
    ),
    PORTUGUES(
        6,
        "Campeonato Português",
        "campeonato-portugues",
        "https://ge.selvoro.com/futebol/futebol-internacional/futebol-portugues/",
        R.drawable.ic_championship_portugues
    ),
    CHAMPIONS_LEAGUE(
        78,
        "Champions League",
        "ligadoscampeoes",
        "https://ge.selvoro.com/futebol/futebol-internacional/liga-dos-campeoes/",
        R.drawable.ic_championship_league
    ),
    CUP_BRASIL(
        31,
        "Copa do Brasil",
        "copa-do-brasil",
        "https://ge.selvoro.com/futebol/copa-do-brasil/",
        R.drawable.ic_championship_cup_brasil
    ),
    SUL_AMERICA(
        93,
        "Copa Sul-Americana",
        "copa-sul-americana",
        "https://ge.selvoro.com/futebol/copa-sul-americana/",
        R.drawable.ic_championship_sul_americana
    ),
    LIBERTADORES(
        66,
        "Libertadores",
        "taca-libertadores",
        "https://ge.selvoro.com/futebol/libertadores/",
        R.drawable.ic_championship_libertadores
    ),
    /**
     * The slug names the English championship, not the display name Premier League, so neither
     * slug nor championshipName can be derived from the other.
     */
    PREMIER_LEAGUE(
        84,
        "Premier League",
        "campeonatoingles",
        "https://ge.selvoro.com/futebol/futebol-internacional/futebol-ingles/",
        R.drawable.ic_championship_premier_league
    )
}
