package com.selvoro.ab.model

/**
 * Utilizado para a correta identificacao do aparelho.
 *
 * @property value Valor numerico identificador.
 */
enum class Device(val value: Int) {
    /**
     * Each device type keeps its own fixed numeric identifier; the three values are distinct.
     */
    TABLET(6542),
    MOBILE(3462),
    TV(4742);
}
