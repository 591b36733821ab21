/*
 * Maps each gender choice between its displayed Portuguese label and the short value sent in
 * requests; both lookups return null when nothing matches.
 */
package com.selvoro.globoid.connect.mobile.accountchooser.base.form.model

enum class Gender(val label: String, val value: String) {
    FEMALE(label = "Feminino", value = "f"),
    MALE(label = "Masculino", value = "m"),
    DONT_INFORM(label = "Não quero informar", value = "");

    companion object {
        fun getLabelFromValue(value: String) = values().firstOrNull {
            it.value == value
        }?.label

        fun getGenderFromLabel(label: String) = values().firstOrNull {
            it.label == label
        }
    }
}
