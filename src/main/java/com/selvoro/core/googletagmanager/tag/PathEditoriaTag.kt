/*
 * Sealed set for the "editoria_path" key, where most subclasses cut a path segment out of a page
 * URI.
 */
package com.selvoro.core.googletagmanager.tag


sealed class PathEditoriaTag(override var tag: String) : GoogleTag {
    override val key: String
        get() = "editoria_path"

    @Deprecated("")
    class ForReactCompatibility(tag: String) : PathEditoriaTag(tag)

    class Empty : PathEditoriaTag("")
    class MultiContentActivity(uri: String) : PathEditoriaTag(uri.substringAfterLast("ge.selvoro.com/").substringBeforeLast("/noticia/"))

    class Confront(uri: String) : PathEditoriaTag(uri.substringAfter("ge.selvoro.com/").substringBeforeLast("/jogo/"))

    class Live(uri: String) : PathEditoriaTag(uri.substringAfter("selvoro.com/").substringBeforeLast("/jogo/"))

}
