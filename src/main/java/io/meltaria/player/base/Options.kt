package io.meltaria.player.base

/**
 * What to play ([source], [mimeType]) and the named settings in [options]; the map members read
 * and write [options].
 */
class Options(
    var source: String? = null,
    var mimeType: String? = null,
    val options: HashMap<String, Any> = hashMapOf()
) : MutableMap<String, Any> by options
