package io.meltaria.player.base

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import java.util.UUID

/**
 * Event emitter every player part extends: handlers registered with [on] run on [trigger];
 * [listenTo] registers on another object and remembers it so [stopListening] can remove it.
 */
open class BaseObject {
    @SuppressLint("StaticFieldLeak")
    companion object {
        @JvmStatic
        lateinit var applicationContext: Context
    }

    private val handlers = LinkedHashMap<String, LinkedHashMap<String, (Bundle?) -> Unit>>()
    private val listening = LinkedHashMap<String, BaseObject>()

    fun on(eventName: String, handler: (Bundle?) -> Unit): String {
        val id = UUID.randomUUID().toString()
        handlers.getOrPut(eventName) { LinkedHashMap() }[id] = handler
        return id
    }

    fun once(eventName: String, handler: (Bundle?) -> Unit): String {
        var id = ""
        id = on(eventName) { off(id); handler(it) }
        return id
    }

    /** Listens to [obj]'s [eventName] once; stopListening with the returned id drops it first. */
    fun once(eventName: String, handler: (Bundle?) -> Unit, obj: BaseObject): String {
        var id = ""
        id = listenTo(obj, eventName) { stopListening(id); handler(it) }
        return id
    }

    fun off(listenerId: String) {
        handlers.values.forEach { it.remove(listenerId) }
    }

    open fun trigger(eventName: String, userInfo: Bundle? = null) {
        handlers[eventName]?.values?.toList()?.forEach { it(userInfo) }
    }

    fun listenTo(obj: BaseObject, eventName: String, handler: (Bundle?) -> Unit): String {
        val id = obj.on(eventName, handler)
        listening[id] = obj
        return id
    }

    fun stopListening(listenerId: String? = null) {
        if (listenerId == null) {
            listening.forEach { (id, obj) -> obj.off(id) }
            listening.clear()
        } else {
            listening.remove(listenerId)?.off(listenerId)
        }
    }
}
