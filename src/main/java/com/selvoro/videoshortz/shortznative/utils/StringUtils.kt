package com.selvoro.videoshortz.shortznative.utils

/**
 * Uses the input string as input to split the string in a list, according to the comma character.
 *
 * @param raw The input string.
 * @return A list of strings, where each element is a token from the input string, separated by commas.
 */
fun convertStringIntoList(raw: String): List<String> {
    if (raw.isBlank()) return emptyList()
    // Blank tokens are dropped, so " a, ,b," gives [a, b].
    return raw.split(",").map { it.trim() }.filter { it.isNotEmpty() }
}
