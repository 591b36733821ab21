// Stand-in for the Connect SDK's app info, which no registry serves: an app installed on a TV, by
// its id and name.
package com.connectsdk.core

class AppInfo(val id: String, val name: String?) {
    override fun toString() = "AppInfo(id=$id, name=$name)"
}
