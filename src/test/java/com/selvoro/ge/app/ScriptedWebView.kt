package com.selvoro.ge.app

import android.webkit.ValueCallback
import android.webkit.WebView
import org.mozilla.javascript.RhinoException
import org.mozilla.javascript.Scriptable
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowWebView
import org.mozilla.javascript.Context

/**
 * Host part: a WebView that runs JavaScript, as a device's does (Robolectric's records the calls and runs none). The
 * scripts of a page loaded from data, then each evaluated call, run in Rhino with the page's JavaScript interfaces and
 * two things of a browser: URL (its origin) and XMLHttpRequest over this machine's network, answered before send
 * returns. A script's error goes to the console (stderr), as a browser's would. A test takes it with
 * `@Config(shadows = [ScriptedWebView::class])`.
 */
@Implements(WebView::class)
class ScriptedWebView : ShadowWebView() {
    private val scope: Scriptable = js { it.initStandardObjects().also { scope -> it.evaluateString(scope, BROWSER, "browser", 1, null) } }!!

    private fun <T> js(block: (Context) -> T): T? {
        val context = Context.enter()
        return try {
            context.optimizationLevel = -1
            block(context)
        } catch (e: RhinoException) {
            System.err.println("ScriptedWebView: ${e.details()} (${e.sourceName()}:${e.lineNumber()})")
            null
        } finally {
            Context.exit()
        }
    }

    @Implementation
    override fun addJavascriptInterface(obj: Any?, interfaceName: String?) {
        super.addJavascriptInterface(obj, interfaceName)
        js { scope.put(interfaceName, scope, Context.javaToJS(obj, scope)) }
    }

    @Implementation
    override fun loadDataWithBaseURL(baseUrl: String?, data: String?, mimeType: String?, encoding: String?, historyUrl: String?) {
        super.loadDataWithBaseURL(baseUrl, data, mimeType, encoding, historyUrl)
        Regex("<script>(.*?)</script>", RegexOption.DOT_MATCHES_ALL).findAll(data.orEmpty()).forEach { script ->
            js { it.evaluateString(scope, script.groupValues[1], baseUrl, 1, null) }
        }
    }

    @Implementation
    override fun evaluateJavascript(script: String?, callback: ValueCallback<String>?) {
        super.evaluateJavascript(script, callback)
        js { it.evaluateString(scope, script, "evaluateJavascript", 1, null) }
    }

    private companion object {
        const val BROWSER = """
            function URL(address) { var uri = new java.net.URI(address); this.origin = uri.getScheme() + "://" + uri.getAuthority(); }
            function XMLHttpRequest() { this.headers = {}; }
            XMLHttpRequest.prototype.open = function (method, url) { this.method = method; this.url = url; };
            XMLHttpRequest.prototype.setRequestHeader = function (name, value) { this.headers[name] = value; };
            XMLHttpRequest.prototype.send = function (body) {
                try {
                    var connection = new java.net.URL(this.url).openConnection();
                    connection.setRequestMethod(this.method);
                    for (var name in this.headers) connection.setRequestProperty(name, this.headers[name]);
                    if (body != null) {
                        connection.setDoOutput(true);
                        connection.getOutputStream().write(new java.lang.String(body).getBytes("UTF-8"));
                    }
                    this.status = connection.getResponseCode();
                    var answer = this.status < 400 ? connection.getInputStream() : connection.getErrorStream();
                    this.responseText = String(new java.lang.String(answer.readAllBytes(), "UTF-8"));
                } catch (e) {
                    if (this.onerror) this.onerror();
                    return;
                }
                if (this.onload) this.onload();
            };
        """
    }
}
