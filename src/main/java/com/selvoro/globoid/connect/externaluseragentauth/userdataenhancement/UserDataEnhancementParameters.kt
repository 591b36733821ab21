/*
 * Lists the requested fields, plus extra query pairs that default to an empty map.
 */
package com.selvoro.globoid.connect.externaluseragentauth.userdataenhancement

class UserDataEnhancementParameters(val fields: List<UserDataEnhancementField>, val additionalParameters: Map<String, String> = mapOf())
