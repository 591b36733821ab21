/*
 * Delete payload holding one globoid; @Keep stops shrinkers from renaming or removing it.
 */
package com.selvoro.globoid.connect.kids.deletekidservice.dto

import androidx.annotation.Keep

@Keep
data class DeleteKidRequest(val globoid: String)
