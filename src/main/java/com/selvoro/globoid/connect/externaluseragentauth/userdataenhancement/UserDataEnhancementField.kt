/*
 * Fields that a user data enhancement request can ask for. The request is built from the
 * lowercased constant names, so CPF and PHONE become "cpf, phone".
 */
package com.selvoro.globoid.connect.externaluseragentauth.userdataenhancement

enum class UserDataEnhancementField(val value: String) {
    ADDRESS("address"),
    BIRTHDATE("birthdate"),
    CITY("city"),
    COUNTRY("country"),
    CPF("cpf"),
    GENDER("gender"),
    PHONE("phone"),
    REGION("region"),
    FACEBOOK("facebook")
}
