/*
 * Turns a screen's URI into the editoria_path GoogleTag value by cutting it at fixed host and path
 * markers; Empty and Schedule use fixed values instead.
 */
package com.selvoro.googletagmanager.tag

sealed class PathEditoriaTag(override var tag: String) : GoogleTag {
    override val key = "editoria_path"

    @Deprecated("Apenas para manter compatibilidade com a parte de react")
    class ForReactCompatibility(tag: String) : PathEditoriaTag(tag)

    /**
     * Keeps the text after the first host marker and before the last "/noticia/", so
     * ".../futebol/noticia/a.ghtml" gives "futebol". If a marker is missing, that side of the URI
     * is left as it is.
     */
    class MultiContentActivity(uri: String) : PathEditoriaTag(
        uri.substringAfter("ge.selvoro.com/").substringBeforeLast("/noticia/")
    )

    class FeedActivity(uri: String) : PathEditoriaTag(
        uri.substringAfterLast("selvoro.com/").take(100)
    )

    class Confront(uri: String) : PathEditoriaTag(
        uri.substringAfterLast("ge.selvoro.com/").substringBeforeLast("/jogo/")
    )

    class Live(uri: String) : PathEditoriaTag(
        uri.substringAfterLast("selvoro.com/").substringBeforeLast("/jogo/")
    )

    class Empty : PathEditoriaTag("")

    class Feed(uri: String) : PathEditoriaTag(uri.substringAfter("selvoro.com/").take(100))

    class Schedule : PathEditoriaTag("/agenda/")
}
