/*
 * Holds one dismissed touch point's description and when it was dismissed.
 */
package com.selvoro.touchpoint.data.local

import java.util.Date

data class StoredAd(val description: String, val date: Date)
