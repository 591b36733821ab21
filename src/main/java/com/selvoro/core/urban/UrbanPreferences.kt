package com.selvoro.core.urban

/**
 * The push preferences of [com.selvoro.baseviews.urban.UrbanPreferences] plus whether the
 * expulsion tag group is set.
 */
interface UrbanPreferences : com.selvoro.baseviews.urban.UrbanPreferences {

    var isExpulsionTagGroup: Boolean
}
