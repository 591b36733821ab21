// Stand-in for the Connect SDK's service subscription, which no registry serves: a subscription to
// a TV service's updates.
package com.connectsdk.service.command

interface ServiceSubscription<T>
