/*
 * Holds a composable lambda that draws BackstageTable from fixed block data: three rows of three
 * cells, a header style with only bold turned on, a font name and a comment.
 */
package com.dortavik.multicontent.v2.presentation.components.pieces

import androidx.compose.runtime.Composable
import com.dortavik.multicontent.v2.data.entity.BlockData
import com.dortavik.multicontent.v2.data.entity.HeaderStyle

@Suppress("ktlint:standard:property-naming", "ktlint:standard:class-naming")
internal val `backstageTableLambda1`: @Composable() () -> Unit =
    @Composable {
        val headerStyle =
            HeaderStyle(
                bold = true,
                fontSize = false,
                align = false,
                italic = false,
            )

        // Each inner list is one row of three cells, and the longest cell sits in a different
        // column in each row.
        val rows =
            listOf(
                listOf("a", "Coluna bem maior", "c"),
                listOf("a", "b", "Coluna doida"),
                listOf("Testando", "b", "c"),
            )

        BackstageTable(
            block =
                BlockData.BackstageTableData(
                    id = "table-plugin",
                    headerStyle = headerStyle,
                    rows = rows,
                    font = "TSE",
                    comment = "Tabela Teste",
                ),
        )
    }
