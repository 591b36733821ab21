/*
 * Three coverage states; each status string matches its constant name exactly.
 */
package com.selvoro.core.domain.entity

enum class CoverageStatus(val status: String) {
    AO_VIVO("AO_VIVO"),
    AO_VIVO_SEM_VIDEO("AO_VIVO_SEM_VIDEO"),
    ENCERRADO("ENCERRADO")
}
