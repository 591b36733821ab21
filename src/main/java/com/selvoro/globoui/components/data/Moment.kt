/*
 * Only the exact strings "PAST" and "NOW" match; any other string, lowercase included, yields
 * FUTURE.
 */
package com.selvoro.globoui.components.data

enum class Moment {
   PAST, NOW, FUTURE;

   companion object {
      fun fromValue(value: String): Moment {
         return when (value) {
            "PAST" -> PAST
            "NOW" -> NOW
            else -> FUTURE
         }
      }

      fun from(value: String): Moment = fromValue(value)
   }
}
