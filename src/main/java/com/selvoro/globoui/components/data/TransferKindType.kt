/*
 * Kinds of transfer deal: loan, purchase, costless, or UNKNOWN.
 */
package com.selvoro.globoui.components.data

enum class TransferKindType {
    LOAN, BUY, COSTLESS, UNKNOWN
}
