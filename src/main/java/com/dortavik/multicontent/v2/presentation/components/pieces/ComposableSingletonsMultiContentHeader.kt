/*
 * Holds two composable lambdas that draw MultiContentHeader with the same title, resume and
 * timestamps but different optional fields, so each header layout can be drawn on its own.
 */
package com.dortavik.multicontent.v2.presentation.components.pieces

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:property-naming", "ktlint:standard:class-naming")
internal val `multiContentHeaderLambda1`: @Composable() () -> Unit =
    @Composable {
        // This variant passes tag and cityDate and leaves editoria, label and isLive unset.
        MultiContentHeader(
            tag = "Portal Exemplo",
            title =
                "Ciclista de RR conclui desafio de 500km em dois dias e é o 72º mais rápido do " +
                    "mundo em aplicativo",
            resume =
                "Em Roraima e na região Norte, Caio Lemos lidera o ranking. No Brasil, ele está" +
                    " em terceiro, atrás apenas de ciclistas de São Paulo.",
            cityDate = "Recife",
            createdAt = "2024-02-26T07:24:25.467Z",
            updatedAt = "2024-02-26T17:44:08.929Z",
        )
    }

@Suppress("ktlint:standard:property-naming", "ktlint:standard:class-naming")
internal val `multiContentHeaderLambda2`: @Composable() () -> Unit =
    @Composable {
        // This variant adds editoria, label and isLive = true and drops cityDate.
        MultiContentHeader(
            editoria = "PVC",
            tag = "PVC",
            label = "Futebol em todas as plataformas",
            title =
                "Ciclista de RR conclui desafio de 500km em dois dias e é o 72º mais rápido do " +
                    "mundo em aplicativo",
            resume =
                "Em Roraima e na região Norte, Caio Lemos lidera o ranking. No Brasil, ele está" +
                    " em terceiro, atrás apenas de ciclistas de São Paulo.",
            isLive = true,
            createdAt = "2024-02-26T07:24:25.467Z",
            updatedAt = "2024-02-26T17:44:08.929Z",
        )
    }
