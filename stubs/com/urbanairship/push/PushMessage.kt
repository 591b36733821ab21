// Stand-in for the Urban Airship SDK's push message, which no registry serves: the extras a push
// carries, and the actions named in its "com.urbanairship.actions" json extra.
package com.urbanairship.push

import android.os.Bundle
import com.urbanairship.json.JsonValue

class PushMessage(private val extras: Map<String, String>) {

    constructor(bundle: Bundle) : this(bundle.keySet().associateWith { bundle.get(it)?.toString().orEmpty() })

    fun getExtra(key: String): String? = extras[key]

    val alert: String? get() = extras[EXTRA_ALERT]

    val actions: Map<String, JsonValue>
        get() = JsonValue.parseString(extras[EXTRA_ACTIONS]).optMap().map

    companion object {
        const val EXTRA_ALERT = "com.urbanairship.push.ALERT"
        const val EXTRA_ACTIONS = "com.urbanairship.actions"
    }
}
