package com.welredor.queryengine.queries

/**
 * Aho-Corasick automaton over lower-case keywords. State i leaves on the characters
 * edgeChars[i] to the states transitions[i] (same positions), falls back to failureLinks[i]
 * when no edge fits, and terminal[i] marks a state that ends a keyword.
 */
class AhoCorasickFsm(
    val edgeChars: Array<CharArray>,
    val transitions: Array<IntArray>,
    val failureLinks: IntArray,
    val terminal: BooleanArray
)
