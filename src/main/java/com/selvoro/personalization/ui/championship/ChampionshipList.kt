/*
 * Renders a vertically scrolling list of championships as tappable rows, each showing a logo and a
 * name, and highlights the rows that match the given selected entities. The list holds no
 * selection state of its own: a tap only passes the championship to onItemSelect, and the
 * highlight changes only when the caller supplies a new selectedEntities list. Every color
 * switches between the dark and light palettes according to isDarkMode. A preview renders three
 * sample championships with the default settings.
 */
package com.selvoro.personalization.ui.championship

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.core.compose.ui.components.RemoteImage
import com.selvoro.core.compose.ui.theme.Dark
import com.selvoro.core.compose.ui.theme.GlobotipoCondensedFamily
import com.selvoro.core.compose.ui.theme.Gray100
import com.selvoro.core.compose.ui.theme.Green10
import com.selvoro.core.compose.ui.theme.Green100
import com.selvoro.core.compose.ui.theme.White
import com.selvoro.core.domain.entity.Entity
import com.selvoro.core.domain.entity.EntityType
import com.selvoro.core.domain.entity.personalization.Championship

/**
 * A row counts as selected when some entity has type CHAMPIONSHIP and a string id equal to the
 * championship's id converted with toString. For example, championship id 145 is highlighted only
 * if selectedEntities holds an entity with id "145" and that type. backgroundColor is read only
 * for the unselected row border in dark mode.
 */
@Composable
fun ChampionshipList(
    championships: List<Championship>,
    selectedEntities: List<Entity> = emptyList(),
    modifier: Modifier = Modifier,
    onItemSelect: (Championship) -> Unit = {},
    isDarkMode: Boolean = false,
    backgroundColor: Color = Color.White
) {
    // The top padding comes after the background in the modifier chain, so the gap is filled with
    // the background color and stays fixed, while contentPadding scrolls together with the items.
    LazyColumn(
        modifier = modifier
            .background(if (isDarkMode) Dark.surfaceNeutralLighter else White)
            .padding(top = 16.dp),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 8.dp)
    ) {
        // No key is given to items, so each remembered interaction source belongs to a list
        // position rather than to a particular championship.
        items(championships) { championship ->
            val interactionSource = remember { MutableInteractionSource() }

            // Setting indication to null removes the visual press feedback from taps. The border
            // and the background each run the same selection lookup, so they always agree on
            // whether the row is selected. Unselected rows get a zero-width border.
            Row(modifier = Modifier
                .height(48.dp)
                .fillMaxWidth()
                .clickable(
                    interactionSource = interactionSource,
                    indication = null
                ) { onItemSelect.invoke(championship) }
                .border(
                    shape = RoundedCornerShape(8.dp),
                    border = if (selectedEntities.find { it.id == championship.id.toString() && it.type == EntityType.CHAMPIONSHIP } != null)
                        BorderStroke(1.dp, if (isDarkMode) Dark.surfaceThemeStrongest else Green100)
                    else BorderStroke(0.dp, if (isDarkMode) backgroundColor else Color.White)
                )
                .background(
                    if (selectedEntities.find { it.id == championship.id.toString() && it.type == EntityType.CHAMPIONSHIP } != null)
                        if (isDarkMode) Dark.surfaceThemeWeaker else Green10
                    else if (isDarkMode) Dark.surfaceNeutralLighter else Color.White
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // logoSvg is used when present; when it is null, logoUrl is used instead.
                RemoteImage(
                    url = championship.logoSvg ?: championship.logoUrl,
                    contentDescription = "escudo do ${championship.championshipName}",
                    modifier = Modifier
                        .padding(10.dp)
                        .size(28.dp),
                )
                // maxLines is 1, so a long championship name is cut at a single line instead of
                // making the 48dp row taller.
                Text(
                    text = championship.championshipName,
                    modifier = Modifier
                        .padding(horizontal = 4.dp),
                    color = if (isDarkMode) Color.White else Gray100,
                    fontSize = 18.sp,
                    fontFamily = GlobotipoCondensedFamily,
                    lineHeight = 20.sp,
                    maxLines = 1
                )
            }
        }
    }
}

@Composable
@Preview
fun ChampionshipListPreview() {
    // Only the championship list is passed, so the preview uses light mode and has no selection,
    // and no row is highlighted.
    ChampionshipList(
        listOf(
            Championship(
                id = 145,
                championshipName = "Eurocopa",
                slug = "eurocopa",
                url = "https://sports.example/futebol/eurocopa/",
                logoUrl = "https://media.example/media/championships/logo_default.png"
            ),
            Championship(
                id = 117,
                championshipName = "Copa América",
                slug = "copaamerica",
                url = "https://sports.example/futebol/copa-america/",
                logoUrl = "https://media.example/media/championships/logo_default.png"
            ),
            Championship(
                id = 26,
                championshipName = "Brasileirão Série A",
                slug = "campeonato-brasileiro",
                url = "https://sports.example/futebol/brasileirao-serie-a/",
                logoUrl = "https://media.example/media/championships/logo_default.png"
            )
        )
    )
}
