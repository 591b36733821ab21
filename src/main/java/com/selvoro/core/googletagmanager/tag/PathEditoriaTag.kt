package com.selvoro.core.googletagmanager.tag

import markers.GeneratedSerializerMarker

sealed class PathEditoriaTag(override var tag: String) : GoogleTag {
    override val key: String
        get() = "editoria_path"

    @GeneratedSerializerMarker
    class ForReactCompatibility(tag: String) : PathEditoriaTag(tag)

    class Empty : PathEditoriaTag("")
    /**
     * A missing delimiter keeps the whole URI, and the result is capped at 100 characters.
     */
    class Feed(uri: String) : PathEditoriaTag(uri.substringAfter("selvoro.com/").take(100))

    class MultiContentActivity(uri: String) : PathEditoriaTag(uri.substringAfterLast("ge.selvoro.com/").substringBeforeLast("/noticia/"))

    class Confront(uri: String) : PathEditoriaTag(uri.substringAfter("ge.selvoro.com/").substringBeforeLast("/jogo/"))

    class Live(uri: String) : PathEditoriaTag(uri.substringAfter("selvoro.com/").substringBeforeLast("/jogo/"))

    class Schedule : PathEditoriaTag("/agenda/")
}
