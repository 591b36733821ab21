/*
 * Callback base for one family lookup outcome; every handler defaults to doing nothing, so
 * subclasses override only the cases they need.
 */
package com.selvoro.globoid.connect.accountManagement.family

import com.selvoro.globoid.connect.accountManagement.family.response.FamilyMemberInfo
import com.selvoro.globoid.connect.accountManagement.family.response.FamilyOwnerInfo

abstract class FamilyInfoResult {

    open fun onFamilyOwnerResult(ownerInfo: FamilyOwnerInfo) { }

    open fun onFamilyMemberResult(memberInfo: FamilyMemberInfo) { }

    open fun onNoFamilyResult() { }

    open fun onError(error: Throwable) { }
}
