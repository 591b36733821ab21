/*
 * Maps each Championship constant to a drawable icon id from the domain module's R class, for
 * screens that show a championship's image.
 */
package com.selvoro.personalization.extensions

import androidx.annotation.DrawableRes
import com.selvoro.domain.entity.personalization.Championship
import com.selvoro.domain.R

/**
 * Lint then checks that callers treat the returned Int as a drawable resource id.
 */
@DrawableRes
fun Championship.imageResId() = when (this) {
    Championship.BRASILEIRAO_SERIE_A -> R.drawable.ic_championship_serie_a
    Championship.BRASILEIRAO_SERIE_B -> R.drawable.ic_championship_serie_b
    Championship.BRASILEIRAO_SERIE_C -> R.drawable.ic_championship_serie_c
    Championship.BRASILEIRAO_SERIE_D -> R.drawable.ic_championship_serie_d
    Championship.FEMALE -> R.drawable.ic_championship_female
    Championship.GERMANY -> R.drawable.ic_championship_germany
    Championship.SPAIN -> R.drawable.ic_championship_spain
    Championship.FRENCH -> R.drawable.ic_championship_french
    Championship.ITALY -> R.drawable.ic_championship_italy
    Championship.PORTUGUES -> R.drawable.ic_championship_portugues
    Championship.CHAMPIONS_LEAGUE -> R.drawable.ic_championship_league
    Championship.CUP_BRASIL -> R.drawable.ic_championship_cup_brasil
    Championship.SUL_AMERICA -> R.drawable.ic_championship_sul_americana
    Championship.LIBERTADORES -> R.drawable.ic_championship_libertadores
    Championship.PREMIER_LEAGUE -> R.drawable.ic_championship_premier_league
}
