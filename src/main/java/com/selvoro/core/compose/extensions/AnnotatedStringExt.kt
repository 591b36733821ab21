package com.selvoro.core.compose.extensions

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.fromHtml

/**
 * Reads the string as HTML: bold, italic, links and the other inline tags become spans.
 */
fun String.toAnnotatedString(): AnnotatedString = AnnotatedString.fromHtml(this)
