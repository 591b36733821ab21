// Stand-in for the Connect SDK's web app session, which no registry serves: the session of a web app
// running on a TV. The stand-in reaches no TV, so no session is ever opened by it.
package com.connectsdk.service.sessions

import com.connectsdk.service.DeviceService

open class WebAppSession(val service: DeviceService?)
