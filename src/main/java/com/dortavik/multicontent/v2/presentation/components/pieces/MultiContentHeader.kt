/*
 * Builds the heading block of a content page in Compose. From top to bottom it shows an optional
 * author card, the title, the subtitle, a byline row, a date line and a divider. The single flag
 * showAuthorDetails chooses between the full AuthorDetails card and the compact byline row, so
 * exactly one of the two is shown. Every input is a string that defaults to "", and an empty
 * string counts as missing throughout. The date line shows TimeUtil.createDate(start, end) only
 * when both dates are non-empty, and otherwise shows an empty string.
 */
package com.dortavik.multicontent.v2.presentation.components.pieces

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.BrushPainter
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.constraintlayout.compose.Visibility

import coil.compose.AsyncImage

import com.dortavik.multicontent.v2.util.TimeUtil

/**
 * Every argument has a default, so callers pass only what they have. A header with no arguments
 * still draws the title, subtitle, date and divider slots, with empty text.
 */
@Composable
fun MultiContentHeader(
    authorImageUrl: String = "",
    authorName: String = "",
    authorBio: String = "",
    title: String = "",
    subtitle: String = "",
    showAuthorDetails: Boolean = false,
    source: String = "",
    startDate: String = "",
    endDate: String = ""
){
    
    Column(
        Modifier
            .fillMaxWidth()
            .padding(vertical = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){

        // The card is placed before the title. The byline row below checks the same flag negated,
        // so the author name is never shown twice.
        if (showAuthorDetails) AuthorDetails(authorImageUrl,authorName,authorBio)

        // The title and subtitle are drawn without an emptiness check, so their padded slots stay
        // even when the text is empty.
        Text(
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 14.dp),
            text = title,
            style = TextStyle(fontSize = 30.sp, fontWeight = FontWeight.Bold )
        )

        Text(
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 14.dp),
            text = subtitle,
            style = TextStyle(color = Color.Black, fontSize = 18.sp, lineHeight = 26.sp)
        )

        //Author Text - Shows up when is not an AuthorDetailsView
        if(!showAuthorDetails)
            Row(
                modifier = Modifier.padding(horizontal = 24.dp),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start
            ){
                // The name and source are checked separately. With only a source, the row starts
                // with "- source", as in the second preview.
                if(authorName.isNotEmpty()){
                    Text(
                        text = "Por ${authorName}",
                        style = TextStyle(color = Color(0xFF949494), fontSize = 12.sp, fontWeight = FontWeight.Bold)
                    )
                }
                if(source.isNotEmpty()){
                    Text(
                        text = "- ${source}",
                        style = TextStyle(color = Color(0xFF949494), fontSize = 12.sp)
                    )
                }
            }

        //Date - only formatted when both start and end are present
        Text(
            modifier = Modifier.padding(horizontal = 24.dp),
            text = (if(startDate.isNotEmpty()) startDate else null)?.let { start ->
                (if(endDate.isNotEmpty()) endDate else null)?.let { end -> TimeUtil.createDate(start, end) }
            } ?: "",
            style = TextStyle(color = Color(0xFF949494), fontSize = 12.sp)
        )

        //Divisor
        Divider(
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 10.dp)
        )

            
    }
}

/**
 * Lays out a 64dp circular avatar on the left, with the name to its right and the bio below the
 * name. Any empty input makes its element Gone rather than drawing empty content.
 */
@Composable
fun AuthorDetails(authorImageUrl: String, authorNameText: String, authorBioText: String){
    // LayoutManager
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
    ){
        // These three references are the anchors that the constrainAs blocks below link against.
        val (authorImage,authorName,authorBio) = createRefs()

        //ImageUrl Author
        AsyncImage(
            modifier = Modifier
                .constrainAs(authorImage) {
                    top.linkTo(parent.top)
                    // The 24dp start margin lines the avatar up with the 24dp horizontal padding
                    // used by the header's texts.
                    start.linkTo(parent.start, 24.dp)

                    // An empty URL hides the avatar. The gradient placeholder applies only while a
                    // non-empty URL is loading.
                    visibility = if (authorImageUrl.isEmpty()) Visibility.Gone else Visibility.Visible
                }
                .size(64.dp)
                .clip(CircleShape),
            model = authorImageUrl, contentDescription = null, placeholder = Brush.linearGradient(
                listOf(Color(0xFFFFFFFF) , Color(0xFFDDDDDD))
            ).run { BrushPainter(this) })

        //Author Name
        Text(
            modifier = Modifier
                .constrainAs(authorName){
                    // The name spans from the avatar's end plus 16dp to the parent's end minus
                    // 16dp.
                    start.linkTo(authorImage.end, 16.dp)
                    end.linkTo(parent.end, 16.dp)
                    top.linkTo(authorImage.top)
                    // fillToConstraints gives the text exactly that span, so long names wrap
                    // within it instead of running past the edge.
                    width = Dimension.fillToConstraints
                    // Hiding on empty also drops the "Por " prefix, which would otherwise show on
                    // its own.
                    visibility = if (authorNameText.isEmpty()) Visibility.Gone else Visibility.Visible
                },
            text = "Por ${authorNameText}",
            style = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold)
        )


        //Bio described
        Text(
            modifier = Modifier.constrainAs(authorBio){
                start.linkTo(authorName.start)
                // The bio shares the name's start edge and sits 4dp below it. It is cut to two
                // lines with an ellipsis.
                top.linkTo(authorName.bottom, 4.dp)
                end.linkTo(parent.end, 16.dp)
                width = Dimension.fillToConstraints

                visibility = if (authorBioText.isEmpty()) Visibility.Gone else Visibility.Visible
            },
            text = authorBioText,
            style = TextStyle(color = Color(0xFF949494) ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2)
    }
}

@Preview
@Composable
fun PreviewMultiContentHeaderAuthor(){
    Surface {
        // The image URL is empty, so the card shows only the name and bio. No dates are given, so
        // the date line is empty.
        MultiContentHeader(title = "Título de la nota", subtitle = "Este el subtítulo de la nota", authorName = "Autor Ejemplo", authorImageUrl = "", authorBio = "Este es mi descripción corta", showAuthorDetails = true)
    }
}

@Preview
@Composable
fun PreviewMultiContentHeaderExternalSource(){
    Surface {
        // With showAuthorDetails false and no author name, the byline row holds only the source
        // text.
        MultiContentHeader(title = "Título de la nota", subtitle = "Este el subtítulo de la nota", source = "Fuente de la página", showAuthorDetails = false)
    }
}
