/*
 * Exception whose mutable error property carries a SendInviteError.
 */
package com.selvoro.globoid.connect.accountManagement.family.exception

import com.selvoro.globoid.connect.accountManagement.family.response.SendInviteError

class SendInviteErrorException(var error: SendInviteError): Exception()
