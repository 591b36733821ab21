// Stand-in for the Urban Airship SDK's named user, which no registry serves: the user id the
// channel is associated with; a blank id means none.
package com.urbanairship.channel

class NamedUser {
    @get:Synchronized @set:Synchronized
    var id: String? = null
        set(value) { field = value?.trim()?.takeIf { it.isNotEmpty() } }
}
