/*
 * Looks up the user's family role and reports it through a FamilyInfoResult callback.
 * getFamilyInfo launches a coroutine on the GloboIdConnectThread scope and fetches the membership
 * status first. For MEMBER or OWNER it makes a second fetch, for member or owner details. For NONE
 * it calls onNoFamilyResult without a second fetch. Failures from either fetch are passed to
 * onError rather than thrown out of the coroutine. The companion create builds the default fetch
 * services from a Context.
 */
package com.selvoro.globoid.connect.accountManagement.family

import android.content.Context

import com.selvoro.globoid.connect.account.storage.AccountServiceProvider
import com.selvoro.globoid.connect.accountManagement.family.member.FetchFamilyMemberInfoService
import com.selvoro.globoid.connect.accountManagement.family.member.FetchFamilyMemberInfoServiceProvider
import com.selvoro.globoid.connect.accountManagement.family.owner.FetchFamilyOwnerInfoService
import com.selvoro.globoid.connect.accountManagement.family.owner.FetchFamilyOwnerInfoServiceProvider
import com.selvoro.globoid.connect.accountManagement.family.response.FamilyMembershipStatus
import com.selvoro.globoid.connect.accountManagement.family.status.FetchFamilyMembershipStatusService
import com.selvoro.globoid.connect.accountManagement.family.status.FetchFamilyMembershipStatusServiceProvider
import com.selvoro.globoid.connect.core.GloboIdConnectThread

import kotlinx.coroutines.launch

internal class FamilyInfoServiceImpl(
    private val fetchFamilyMembershipStatusService: FetchFamilyMembershipStatusService,
    private val fetchFamilyMemberInfoService: FetchFamilyMemberInfoService,
    private val fetchFamilyOwnerInfoService: FetchFamilyOwnerInfoService,
    private val globoIdConnectThread: GloboIdConnectThread
) : FamilyInfoService {

    private suspend fun getFamilyMembershipStatus(): FamilyMembershipStatus =
        fetchFamilyMembershipStatusService.execute()

    /**
     * Second step for MEMBER. Its own try/catch sends onError any failure of the member fetch, or
     * of onFamilyMemberResult itself. The outer catch in getFamilyInfo does not see those
     * failures.
     */
    private suspend fun handleFamilyMemberInfoStatus(familyInfoResult: FamilyInfoResult) {
        try {
            val memberInfo = fetchFamilyMemberInfoService.execute()
            familyInfoResult.onFamilyMemberResult(memberInfo)
        } catch (error: Throwable) {
            familyInfoResult.onError(error)
        }
    }

    /**
     * Second step for OWNER, with the same error handling as the member branch but fetching owner
     * details.
     */
    private suspend fun handleFamilyOwnerInfoStatus(familyInfoResult: FamilyInfoResult) {
        try {
            val ownerInfo = fetchFamilyOwnerInfoService.execute()
            familyInfoResult.onFamilyOwnerResult(ownerInfo)
        } catch (error: Throwable) {
            familyInfoResult.onError(error)
        }
    }

    /**
     * Does not block the caller: the lookup runs in a coroutine launched on the
     * GloboIdConnectThread scope, and each callback is invoked from inside that coroutine.
     */
    override fun getFamilyInfo(familyInfoResult: FamilyInfoResult) {
        globoIdConnectThread.coroutineScope.launch {
            try {
                val status = getFamilyMembershipStatus().status
                // A Membership value other than these three falls to the empty else branch, so the
                // caller gets no callback at all for it.
                when (status) {
                    FamilyMembershipStatus.Membership.MEMBER -> {
                        handleFamilyMemberInfoStatus(familyInfoResult)
                    }
                    FamilyMembershipStatus.Membership.OWNER -> {
                        handleFamilyOwnerInfoStatus(familyInfoResult)
                    }
                    FamilyMembershipStatus.Membership.NONE -> {
                        familyInfoResult.onNoFamilyResult()
                    }
                    else -> { }
                }
            } catch (error: Throwable) {
                // Reached mainly when the status fetch fails, since both detail handlers catch
                // their own errors.
                familyInfoResult.onError(error)
            }
        }
    }

    companion object {
        /**
         * Each defaulted service gets its own AccountServiceProvider built from context.
         * globoIdConnectThread has no default and follows the defaulted parameters, so callers
         * relying on the defaults must pass it by name.
         */
        fun create(
            context: Context,
            fetchFamilyMembershipStatusService: FetchFamilyMembershipStatusService =
                FetchFamilyMembershipStatusServiceProvider(
                    AccountServiceProvider(context)
                ).provide(),
            fetchFamilyMemberInfoService: FetchFamilyMemberInfoService =
                FetchFamilyMemberInfoServiceProvider(
                    AccountServiceProvider(context)
                ).provide(),
            fetchFamilyOwnerInfoService: FetchFamilyOwnerInfoService =
                FetchFamilyOwnerInfoServiceProvider(
                    AccountServiceProvider(context)
                ).provide(),
            globoIdConnectThread: GloboIdConnectThread
        ): FamilyInfoService =
            FamilyInfoServiceImpl(
                fetchFamilyMembershipStatusService,
                fetchFamilyMemberInfoService,
                fetchFamilyOwnerInfoService,
                globoIdConnectThread
            )
    }
}
