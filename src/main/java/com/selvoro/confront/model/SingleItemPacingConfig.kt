/*
 * Builds a PacingConfig from the given generator with fixed arguments 0, 0 and 1.
 */
package com.selvoro.confront.model

class SingleItemPacingConfig(
    generateItem: () -> EdgeItem
) : PacingConfig(
    generateItem,
    0,
    0,
    1
)
