/*
 * Takes a string-keyed option map. The map extension can only be called where an implementation is
 * in scope.
 */
package com.selvoro.player.model

import java.util.HashMap

interface PlayerOptionsSetter {
    fun setOptions(options: HashMap<String, Any>)
    fun HashMap<String, Any>.addConfigIfNotNull(): HashMap<String, Any>
}
