/*
 * Installs a process-wide https handler that sends every https URL back through the JVM's own
 * handler and wraps connections to one host in a delegating HttpsURLConnection. install() has to
 * run before such a connection is opened, and later calls return early. Graph forwards almost
 * every call to the real connection unchanged. The one exception is the chunked streaming length,
 * which it holds back until a body stream is actually asked for, so a request that never writes a
 * body never enters chunked mode.
 */
package dorvovia.app1111.view.Login

import java.io.InputStream
import java.io.OutputStream
import java.net.Proxy
import java.net.URL
import java.net.URLConnection
import java.net.URLStreamHandler
import java.security.Permission
import java.security.Principal
import java.security.cert.Certificate
import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSocketFactory

/**
 * The host's part of a Graph request (graph.facebook.com, answered by the backend stand-in): the Facebook SDK asks
 * every connection it opens to stream its body in chunks, GETs too. Android's HttpURLConnection streams only a body
 * that is written, while the JVM's sends a GET in chunked mode as a request with a body, and refuses it ("cannot
 * write to a URLConnection if doOutput=false"). So connections to that host are the JVM's own, handed over as a
 * device's: the chunked mode holds once a body is written. Every other https URL gets the JVM's connection untouched.
 */
object DeviceGraphConnection {
    /**
     * wrap compares against this without regard to case; a connection to any other host passes
     * through unwrapped.
     */
    private const val HOST = "graph.facebook.com"

    /** Puts the https handler in place (once a JVM: every test sandbox shares java.net.URL). */
    fun install() {
        // The guard is a JVM-wide system property because URL.setURLStreamHandlerFactory may be
        // set only once per JVM, and a second call throws an Error.
        if (System.getProperty("test.deviceGraphConnection") != null) return
        // Built before the factory exists, so this URL carries the JVM's built-in https handler.
        // URL(jvm, spec) reuses the context's handler when the protocols match, so the URLs built
        // below skip the factory and never call back into it.
        val jvm = URL("https://$HOST/") // keeps the JVM's own https handler, for URL(jvm, spec) below
        // For any protocol but https the factory answers null, and the JVM falls back to its
        // default handler for it.
        URL.setURLStreamHandlerFactory { protocol ->
            if (protocol != "https") null else object : URLStreamHandler() {
                override fun getDefaultPort() = 443
                override fun openConnection(u: URL): URLConnection = wrap(URL(jvm, u.toExternalForm()).openConnection())
                // Same route as the call above, with the caller's proxy passed on to the JVM's
                // connection.
                override fun openConnection(u: URL, p: Proxy): URLConnection = wrap(URL(jvm, u.toExternalForm()).openConnection(p))
            }
        }
        System.setProperty("test.deviceGraphConnection", "installed")
    }

    /**
     * Only an https connection whose host is HOST gets wrapped; a plain HttpURLConnection, or one
     * to another host, comes back as it is.
     */
    private fun wrap(c: URLConnection): URLConnection =
        if (c is HttpsURLConnection && c.url.host.equals(HOST, ignoreCase = true)) Graph(c) else c

    /**
     * c.url only satisfies the superclass constructor. The accessors below read c rather than the
     * superclass's own fields, so the wrapper reports c's state.
     */
    private class Graph(private val c: HttpsURLConnection) : HttpsURLConnection(c.url) {
        /**
         * Null means setChunkedStreamingMode was never called, and c's streaming mode is then left
         * as it was.
         */
        private var chunkLength: Int? = null

        /**
         * Only recorded here. Passing it to c at this point would put c in chunked mode, and the
         * JVM's connection would then treat a GET as a request with a body.
         */
        override fun setChunkedStreamingMode(chunklen: Int) { chunkLength = chunklen }
        /**
         * The recorded length reaches c just before the body stream opens. A POST that asked for
         * chunks of 4096 gets them here, while a GET that never calls this is sent without
         * chunking. c accepts the mode only before it connects, so this relies on the body being
         * opened before any explicit connect().
         */
        override fun getOutputStream(): OutputStream {
            chunkLength?.let { c.setChunkedStreamingMode(it) }
            return c.outputStream
        }

        /**
         * From here on each call goes straight to c, so headers, timeouts, redirects, the response
         * and TLS details are all c's own.
         */
        override fun connect() = c.connect()
        override fun disconnect() = c.disconnect()
        override fun usingProxy() = c.usingProxy()
        override fun getInputStream(): InputStream = c.inputStream
        override fun getErrorStream(): InputStream? = c.errorStream
        override fun getResponseCode() = c.responseCode
        override fun getResponseMessage(): String? = c.responseMessage
        override fun setRequestMethod(method: String) { c.requestMethod = method }
        override fun getRequestMethod(): String = c.requestMethod
        override fun setRequestProperty(key: String, value: String?) = c.setRequestProperty(key, value)
        override fun addRequestProperty(key: String, value: String?) = c.addRequestProperty(key, value)
        override fun getRequestProperty(key: String): String? = c.getRequestProperty(key)
        override fun getRequestProperties(): MutableMap<String, MutableList<String>> = c.requestProperties
        override fun setFixedLengthStreamingMode(contentLength: Int) = c.setFixedLengthStreamingMode(contentLength)
        override fun setFixedLengthStreamingMode(contentLength: Long) = c.setFixedLengthStreamingMode(contentLength)
        override fun setInstanceFollowRedirects(followRedirects: Boolean) { c.instanceFollowRedirects = followRedirects }
        override fun getInstanceFollowRedirects() = c.instanceFollowRedirects
        override fun setDoInput(doinput: Boolean) { c.doInput = doinput }
        override fun getDoInput() = c.doInput
        override fun setDoOutput(dooutput: Boolean) { c.doOutput = dooutput }
        override fun getDoOutput() = c.doOutput
        override fun setUseCaches(usecaches: Boolean) { c.useCaches = usecaches }
        override fun getUseCaches() = c.useCaches
        override fun setAllowUserInteraction(allowuserinteraction: Boolean) { c.allowUserInteraction = allowuserinteraction }
        override fun getAllowUserInteraction() = c.allowUserInteraction
        override fun setIfModifiedSince(ifmodifiedsince: Long) { c.ifModifiedSince = ifmodifiedsince }
        override fun getIfModifiedSince() = c.ifModifiedSince
        override fun setConnectTimeout(timeout: Int) { c.connectTimeout = timeout }
        override fun getConnectTimeout() = c.connectTimeout
        override fun setReadTimeout(timeout: Int) { c.readTimeout = timeout }
        override fun getReadTimeout() = c.readTimeout
        override fun getURL(): URL = c.url
        override fun getContentLength() = c.contentLength
        override fun getContentLengthLong() = c.contentLengthLong
        override fun getContentType(): String? = c.contentType
        override fun getContentEncoding(): String? = c.contentEncoding
        override fun getExpiration() = c.expiration
        override fun getDate() = c.date
        override fun getLastModified() = c.lastModified
        override fun getHeaderField(name: String?): String? = c.getHeaderField(name)
        override fun getHeaderField(n: Int): String? = c.getHeaderField(n)
        override fun getHeaderFieldKey(n: Int): String? = c.getHeaderFieldKey(n)
        override fun getHeaderFields(): MutableMap<String?, MutableList<String>> = c.headerFields
        override fun getHeaderFieldInt(name: String?, default: Int) = c.getHeaderFieldInt(name, default)
        override fun getHeaderFieldLong(name: String?, default: Long) = c.getHeaderFieldLong(name, default)
        override fun getHeaderFieldDate(name: String?, default: Long) = c.getHeaderFieldDate(name, default)
        override fun getContent(): Any? = c.content
        override fun getContent(classes: Array<out Class<*>>?): Any? = c.getContent(classes)
        override fun getPermission(): Permission? = c.permission
        override fun getCipherSuite(): String = c.cipherSuite
        override fun getLocalCertificates(): Array<Certificate>? = c.localCertificates
        override fun getServerCertificates(): Array<Certificate> = c.serverCertificates
        override fun getPeerPrincipal(): Principal = c.peerPrincipal
        override fun getLocalPrincipal(): Principal? = c.localPrincipal
        override fun setHostnameVerifier(v: HostnameVerifier) { c.hostnameVerifier = v }
        override fun getHostnameVerifier(): HostnameVerifier = c.hostnameVerifier
        override fun setSSLSocketFactory(sf: SSLSocketFactory) { c.sslSocketFactory = sf }
        override fun getSSLSocketFactory(): SSLSocketFactory = c.sslSocketFactory
        /**
         * Delegated as well, so messages that print the connection show c.
         */
        override fun toString() = c.toString()
    }
}
