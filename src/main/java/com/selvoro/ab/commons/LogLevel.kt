/*
 * NONE silences Logger's debug and error calls; DEBUG lets both through.
 */
package com.selvoro.ab.commons

enum class LogLevel {
    NONE, DEBUG
}
