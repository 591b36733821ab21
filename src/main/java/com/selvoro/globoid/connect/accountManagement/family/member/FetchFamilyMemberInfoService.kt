package com.selvoro.globoid.connect.accountManagement.family.member

import com.selvoro.globoid.connect.accountManagement.family.response.FamilyMemberInfo

/**
 * FetchFamilyMemberInfoService is the class responsible to fetch a Family Member's Information
 */
interface FetchFamilyMemberInfoService {

    /**
     * execute is the method responsible to trigger the call to service
     */
    suspend fun execute(): FamilyMemberInfo

}
