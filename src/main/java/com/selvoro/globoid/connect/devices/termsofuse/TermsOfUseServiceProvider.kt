/*
 * Each provide call builds a new default-configured implementation, exposed only as
 * TermsOfUseService.
 */
package com.selvoro.globoid.connect.devices.termsofuse

class TermsOfUseServiceProvider {

    fun provide(): TermsOfUseService = TermsOfUseServiceImpl()

}
