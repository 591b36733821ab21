// Stand-in for the Urban Airship SDK's in-app message, which no registry serves: the message's json
// (its "display" content with the "actions" it runs).
package com.urbanairship.iam

import com.urbanairship.json.JsonValue

class InAppMessage(private val json: JsonValue) {
    fun toJsonValue(): JsonValue = json
}
