// Stand-in for NPAW Youbora lib6 (not served by any registry): the view settings the analytics service
// hands out (host, view code, ping time). A caller may give the plugin ones it already has; the app gives
// none, and the stand-in plugin sends nothing, so it holds no settings.
package com.npaw.youbora.lib6.comm.transform

class FastDataConfig
