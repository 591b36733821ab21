/*
 * Builds the device-account and family-management endpoint URIs for a given GloboIDEnvironment.
 * Every endpoint method calls host() for a base URL, appends a fixed API path and parses the
 * result into a Uri. PROD maps to its own host, and every other environment derives its host from
 * its enum name.
 */
package com.selvoro.globoid.connect.accountManagement

import android.net.Uri
import com.selvoro.globoid.connect.core.model.GloboIDEnvironment
import java.util.Locale

class AccountManagementConfiguration(private val environment: GloboIDEnvironment) {

    var host: () -> StringBuilder = {
        when (environment) {
            GloboIDEnvironment.PROD -> StringBuilder("https://devices.id.example")
            else -> StringBuilder("https://devices.id.${environment.name.lowercase(Locale.ROOT)}.internal.example")
        }

    }


    fun sessionsEndpoint(): Uri = Uri.parse(host().append("/api/v1/users/sessions").toString())
    fun associatedProvidersEndpoint(): Uri = Uri.parse(host().append("/api/v1/users/providers").toString())
    fun changePasswordEndpoint(): Uri = Uri.parse(host().append("/api/v1/users/password").toString())
    fun accountInfoEndpoint(): Uri = Uri.parse(host().append("/api/v1/users/account/info").toString())
    fun associatedAccounts(): Uri = Uri.parse(host().append("/api/v1/users/external").toString())
    fun familyStatusEndpoint(): Uri = Uri.parse(host().append("/api/v1/family/status").toString())
    fun sendFamilyInviteEndpoint(): Uri = Uri.parse(host().append("/api/v1/family/invite").toString())
    fun memberLeaveEndpoint(): Uri = Uri.parse(host().append("/api/v1/family/member/leave").toString())
    /**
     * The validate paths add /validate to their base action's path, as here and in
     * removeMemberValidateEndpoint.
     */
    fun memberLeaveValidateEndpoint(): Uri = Uri.parse(host().append("/api/v1/family/member/leave/validate").toString())
    fun familyOwnerInfoEndpoint(): Uri = Uri.parse(host().append("/api/v1/family/owner/info").toString())
    fun inviteResendEndpoint(): Uri = Uri.parse(host().append("/api/v1/family/invite/resend").toString())
    fun inviteCancelEndpoint(): Uri = Uri.parse(host().append("/api/v1/family/invite/cancel").toString())
    fun familyMemberInfoEndpoint(): Uri = Uri.parse(host().append("/api/v1/family/member/info").toString())
    fun memberRemovalEndpoint(): Uri = Uri.parse(host().append("/api/v1/family/owner/remove").toString())
    fun removeMemberValidateEndpoint(): Uri = Uri.parse(host().append("/api/v1/family/owner/remove/validate").toString())
}
