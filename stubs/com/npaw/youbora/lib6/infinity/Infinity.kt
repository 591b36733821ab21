// Stand-in for NPAW Youbora lib6 (not served by any registry): the app-session (navigation) tracker that
// product analytics is built with. Its callers only hold it.
package com.npaw.youbora.lib6.infinity

class Infinity
