/*
 * Declares one suspend hook that applies the theme at startup.
 */
package com.selvoro.core.theme

interface NewThemeProvider {
    suspend fun initialApplyTheme()
}
