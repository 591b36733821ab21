/*
 * Entry point that reports a family lookup through a FamilyInfoResult callback.
 */
package com.selvoro.globoid.connect.accountManagement.family

interface FamilyInfoService {

    fun getFamilyInfo(familyInfoResult: FamilyInfoResult)
}
