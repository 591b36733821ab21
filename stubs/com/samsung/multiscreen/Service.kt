// Stand-in for Samsung's multiscreen (Smart View) SDK, which no registry serves: a TV service as a
// search finds it, which makes the application of a TV app on a channel.
package com.samsung.multiscreen

import android.content.Context
import android.net.Uri

class Service(val id: String, val name: String, val uri: Uri) {

    fun createApplication(appId: String, channelId: String): Application = Application(this, appId, channelId)

    override fun equals(other: Any?) = other is Service && other.id == id

    override fun hashCode() = id.hashCode()

    override fun toString() = "Service(id=$id, name=$name, uri=$uri)"

    companion object {
        @JvmStatic
        fun search(context: Context): Search = Search(context.applicationContext ?: context)
    }
}
