// Stand-in for the maker's JSON host (appmaker.example) and for GitHub's API serving the
// repository appmaker/gipn-json: an HTTP server on 127.0.0.1 that serves the files under `root`
// (sample files in stubs/appmaker). start() also points this JVM's https requests for those two
// hosts at it; other hosts keep the JDK's own handler.
package com.melmeria.ghpme.standin

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URL
import java.net.URLConnection
import java.net.URLStreamHandler
import java.util.Base64

object StandInServer {
    private const val REPOSITORY = "appmaker/gipn-json"
    private val redirected = setOf("appmaker.example", "api.github.com")

    /** The folder whose files are served: re/promos.json, re/events.json, re/urls.json. */
    @Volatile
    var root = File("stubs/appmaker")
    private var server: HttpServer? = null

    @Synchronized
    fun start(): Int {
        server?.let { return it.address.port }
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        http.createContext("/") { exchange -> exchange.use { answer(it) } }
        http.start()
        server = http
        redirect(http.address.port)
        return http.address.port
    }

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val repo = "/repos/$REPOSITORY"
        val api = "http://${exchange.requestHeaders.getFirst("Host")}$repo"
        val file = File(root, path.removePrefix("$repo/contents/"))
        when {
            path == repo -> send(exchange, 200, repository(api))
            !file.isFile -> send(exchange, 404, NOT_FOUND)
            path.startsWith("$repo/contents/") -> send(exchange, 200, content(api, file))
            else -> send(exchange, 200, file.readText())
        }
    }

    private fun repository(api: String): String {
        return """{"id":1,"name":"gipn-json","full_name":"$REPOSITORY","private":false,
            |"owner":{"login":"appmaker","id":1,"type":"User"},"url":"$api",
            |"html_url":"https://github.com/$REPOSITORY","default_branch":"main"}""".trimMargin()
    }

    private fun content(api: String, file: File): String {
        val path = file.relativeTo(root).path
        val url = "$api/contents/$path"
        val bytes = file.readBytes()
        val encoded = Base64.getMimeEncoder().encodeToString(bytes).replace("\r\n", "\\n")
        return """{"type":"file","encoding":"base64","size":${bytes.size},"name":"${file.name}",
            |"path":"$path","sha":"${Integer.toHexString(String(bytes).hashCode())}","url":"$url",
            |"content":"$encoded"}""".trimMargin()
    }

    private fun send(exchange: HttpExchange, status: Int, body: String) {
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun redirect(port: Int) {
        // A URL made before the factory keeps the JDK's https handler for the other hosts.
        val jdkHttps = URL("https://localhost/")
        URL.setURLStreamHandlerFactory { protocol ->
            if (protocol != "https") null else object : URLStreamHandler() {
                override fun openConnection(url: URL): URLConnection =
                    if (url.host in redirected) URL("http://127.0.0.1:$port${url.file}").openConnection()
                    else URL(jdkHttps, url.toExternalForm()).openConnection()
            }
        }
    }

    private const val NOT_FOUND = """{"message":"Not Found"}"""
}
