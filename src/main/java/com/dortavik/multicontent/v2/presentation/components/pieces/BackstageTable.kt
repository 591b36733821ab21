/*
 * Draws a titled table from a BlockData.BackstageTableData, with its grid of string rows in a
 * horizontally scrollable column and a source line below. The cells of each column line up across
 * rows without any shared measurement. Before drawing, the code finds the longest string of each
 * column. Each cell then lays an invisible copy of that string under its own text and sizes its
 * text and border lines to it. The nullable headerStyle flags decide which edge rows and columns
 * are drawn bold on a light grey background.
 */
package com.dortavik.multicontent.v2.presentation.components.pieces

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility

import com.dortavik.multicontent.v2.data.entity.BlockData
import com.dortavik.multicontent.v2.extension.Globotipo

/**
 * Every row takes its column count from the first row; an empty row list draws no cells. A row
 * with more entries than the first throws when its extra cells look up their column width.
 */
@Composable
fun BackstageTable(data: BlockData.BackstageTableData) {
    // The outer column stacks the title, the grid and the source line in that order, with 14dp of
    // vertical padding around the whole block.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(vertical = 14.dp),
    ) {
        Text(
            text = data.title,
            textAlign = TextAlign.Center,
            style =
                TextStyle(
                    fontSize = 20.sp,
                    fontFamily = Globotipo,
                    letterSpacing = (-0.03).sp,
                    fontWeight = FontWeight.Bold,
                ),
            modifier = Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Longest text of each column, used to give every cell of a column the same width
        val getBiggerTextOnColumn =
            data.rows.firstOrNull().orEmpty().indices.map { columnIndex ->
                columnIndex to (
                    data.rows
                        .maxByOrNull { it.getOrNull(columnIndex)?.length ?: 0 }
                        ?.getOrNull(columnIndex)
                        .orEmpty()
                )
            }

        Column(
            modifier = Modifier.fillMaxWidth().horizontalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Here `rows` is a single row's list of cell strings and `indexRow` is its position.
            // Each row becomes a Row aligned to the top, so all of its fixed-height cells start on
            // the same line.
            data.rows.forEachIndexed { indexRow, rows ->
                Row(verticalAlignment = Alignment.Top) {
                    rows.forEachIndexed { columnIndex, item ->
                        val isTopHeader = data.headerStyle?.top == true && indexRow == 0
                        val isBottomHeader = data.headerStyle?.bottom == true && indexRow == data.rows.lastIndex
                        val isLeftHeader = data.headerStyle?.left == true && columnIndex == 0
                        // This compares against the last index of the current row, not of the
                        // first row. A shorter row therefore marks its own last cell as the right
                        // header.
                        val isRightHeader = data.headerStyle?.right == true && columnIndex == rows.lastIndex
                        val shouldHighlight = isTopHeader || isBottomHeader || isLeftHeader || isRightHeader
                        val isLastItem = columnIndex == (rows.size - 1)
                        // Each cell has its own ConstraintLayout, and nothing measures across
                        // rows. Cells line up in a column only because each one reserves the same
                        // longest string.
                        ConstraintLayout {
                            val (itemText, textSpace, mBorderBottom, mBorderRigth) = createRefs()
                            // Invisible text that reserves the width of the column
                            Text(
                                text = getBiggerTextOnColumn[columnIndex].second,
                                style =
                                    TextStyle(
                                        color = Color.Transparent,
                                        fontWeight = FontWeight.Bold,
                                        fontFamily = Globotipo,
                                        letterSpacing = (-0.015).sp,
                                    ),
                                modifier =
                                    Modifier
                                        .constrainAs(textSpace) {
                                            // The reserving text uses a bold style. Its width is
                                            // then measured with the weight that highlighted
                                            // header cells use. Longest means most characters, so
                                            // for example rows ["A","Bee"] and ["Ccc","D"] reserve
                                            // "Ccc" and "Bee", and ties keep the first row found.
                                            top.linkTo(parent.top)
                                            start.linkTo(parent.start)
                                            // The height is fixed at 38dp, the same as the visible
                                            // text, so every cell in a row has the same height
                                            // whatever its content.
                                            height = Dimension.value(38.dp)
                                        }
                                        .padding(7.dp),
                            )
                            Text(
                                text = item,
                                style =
                                    TextStyle(
                                        fontWeight = if (shouldHighlight) FontWeight.Bold else FontWeight.Normal,
                                        fontFamily = Globotipo,
                                        letterSpacing = (-0.015).sp,
                                    ),
                                modifier =
                                    Modifier
                                        .constrainAs(itemText) {
                                            top.linkTo(parent.top)
                                            // The visible text is pinned to both edges of the
                                            // reserved text and uses fillToConstraints. It takes
                                            // exactly the column width, so the highlight
                                            // background fills the whole cell, not just the
                                            // glyphs.
                                            start.linkTo(textSpace.start)
                                            end.linkTo(textSpace.end)
                                            // At a fixed 38dp, text that needs more lines than fit
                                            // is not given extra height.
                                            height = Dimension.value(38.dp)
                                            width = Dimension.fillToConstraints
                                        }
                                        .background(if (shouldHighlight) Color(0xFFEEEEEE) else Color.Transparent)
                                        .padding(7.dp),
                            )
                            Box(
                                modifier =
                                    Modifier
                                        .constrainAs(mBorderBottom) {
                                            // A 1dp grey line sits directly under the reserved
                                            // text and spans the cell's width, separating this row
                                            // from the next.
                                            top.linkTo(textSpace.bottom)
                                            start.linkTo(textSpace.start)
                                            end.linkTo(textSpace.end)
                                            height = Dimension.value(1.dp)
                                            width = Dimension.fillToConstraints
                                        }
                                        .background(Color.LightGray),
                            )
                            Box(
                                modifier =
                                    Modifier
                                        .constrainAs(mBorderRigth) {
                                            top.linkTo(textSpace.top)
                                            // The right border runs from the top of the reserved
                                            // text to its bottom with a margin of -1dp, which is
                                            // the same 1dp as the bottom line's height. It sits
                                            // just past the reserved text's end edge.
                                            bottom.linkTo(textSpace.bottom, (-1).dp)
                                            start.linkTo(textSpace.end)
                                            height = Dimension.fillToConstraints
                                            width = Dimension.value(1.dp)
                                            // The last cell of a row has no right border, and no
                                            // cell draws a left border, so the grid has no
                                            // vertical lines on its outer edges.
                                            visibility =
                                                if (isLastItem) {
                                                    Visibility.Gone
                                                } else {
                                                    Visibility.Visible
                                                }
                                        }
                                        .background(Color.LightGray),
                            )
                        }
                    }
                }
            }
        }

        Spacer(modifier = Modifier.height(16.dp))

        // The source is shown after a fixed label prefix at 12sp, padded to match the title's
        // horizontal inset.
        Text(
            text = "Fonte: ${data.source}",
            style =
                TextStyle(
                    fontSize = 12.sp,
                    fontFamily = Globotipo,
                    letterSpacing = (-0.03).sp,
                ),
            modifier =
                Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
        )
    }
}


/**
 * The preview uses one three-cell row and a null headerStyle, so it shows plain cells with borders
 * between them and none after the last.
 */
@Preview
@Composable
fun BackstageTablePreview() {
    Surface(
        content = {
            BackstageTable(
                data =
                    BlockData.BackstageTableData(
                        type = null,
                        headerStyle = null,
                        source = "My Source",
                        title = "My Title",
                        rows =
                            listOf(
                                listOf("Line 1", "Line 2", "Line 3"),
                            ),
                    ),
            )
        },
    )
}
