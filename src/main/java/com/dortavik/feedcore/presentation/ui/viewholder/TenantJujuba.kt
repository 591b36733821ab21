/*
 * Pairs each constant with a fixed string; only G1's value is uppercase.
 */
package com.dortavik.feedcore.presentation.ui.viewholder

enum class TenantJujuba(val value: String) {
    GE("ge"),
    GlOBOESPORTE("globoesporte"),
    GSHOW("gshow"),
    G1("G1")
}
