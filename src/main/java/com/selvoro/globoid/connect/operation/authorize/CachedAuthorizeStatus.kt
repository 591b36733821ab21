/*
 * Caches an AuthorizeStatus in CachedOperationData, always passing 1440L as the second argument.
 */
package com.selvoro.globoid.connect.operation.authorize

import com.selvoro.globoid.connect.operation.CachedOperationData

class CachedAuthorizeStatus(authorizeStatus: AuthorizeStatus) :
    CachedOperationData<AuthorizeStatus>(authorizeStatus, 1440L) {
}
