// Stand-in for the merchant API server the app calls (base https://api.example): a small
// in-memory HTTP server on 127.0.0.1. It reads `tok` with the stand-in libXDiamond's key pairs
// (stubs/xdiamond/keys), checks `secret`, and answers in the HttpResult form, the result sealed
// as HttpParamsUtils.rsaDecryptResult reads it. The endpoints and their state are in MerchantApi.
// The same endpoints are served over HTTPS too (httpsUrl; certificate stubs/server/tls), for the
// RenveVik SDK's client, which takes nothing else, and a PUT stores a KS3 object (path-style).
package stubs.server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.KeyFactory
import java.security.KeyStore
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.security.PrivateKey
import java.security.PublicKey
import java.security.Signature
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.crypto.Cipher
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

/** The server's halves of the stand-in key pairs: its private key and the app's public key. */
class ServerKeys(dir: File) {
    private val rsa = KeyFactory.getInstance("RSA")
    private val serverPrivate: PrivateKey = rsa.generatePrivate(PKCS8EncodedKeySpec(pem(File(dir, "server-private.pem"))))
    private val appPublic: PublicKey = rsa.generatePublic(X509EncodedKeySpec(pem(File(dir, "app-public.pem"))))

    private fun pem(file: File) = Base64.getMimeDecoder().decode(file.readText().replace(Regex("-----[^-]+-----"), ""))

    /** Opens `tok`: URL-safe Base64 of RSA-OAEP blocks made with the server's public key. */
    fun openTok(tok: String): String = String(blocks(Cipher.DECRYPT_MODE, Base64.getUrlDecoder().decode(tok), 256), Charsets.UTF_8)

    /** Seals a response result for the app: RSA-OAEP blocks with the app's public key. */
    fun seal(text: String): String =
        Base64.getUrlEncoder().withoutPadding().encodeToString(blocks(Cipher.ENCRYPT_MODE, text.toByteArray(Charsets.UTF_8), 214))

    fun checkSecret(text: String, secret: String): Boolean = runCatching {
        Signature.getInstance("SHA256withRSA").run {
            initVerify(appPublic); update(text.toByteArray(Charsets.UTF_8)); verify(Base64.getDecoder().decode(secret))
        }
    }.getOrDefault(false)

    fun sign(text: String): String = Base64.getEncoder().encodeToString(Signature.getInstance("SHA256withRSA").run {
        initSign(serverPrivate); update(text.toByteArray(Charsets.UTF_8)); sign()
    })

    private fun blocks(mode: Int, input: ByteArray, step: Int): ByteArray {
        val cipher = Cipher.getInstance("RSA/ECB/OAEPWithSHA-1AndMGF1Padding")
        val out = java.io.ByteArrayOutputStream()
        var at = 0
        do {
            cipher.init(mode, if (mode == Cipher.ENCRYPT_MODE) appPublic else serverPrivate)
            out.write(cipher.doFinal(input, at, minOf(step, input.size - at)))
            at += step
        } while (at < input.size)
        return out.toByteArray()
    }
}

/** An answer other than success: the HttpResult code and reason. */
class ApiError(val code: Int, val reason: String) : Exception(reason)

/** One request as the server read it: path, the public query, the decrypted private parameters. */
class ApiCall(val path: String, val query: Map<String, String>, val params: Map<String, String>,
              val cookie: String?, val file: Pair<String, ByteArray>?) {
    fun param(name: String): String = params[name] ?: query[name] ?: throw ApiError(1100003, "缺少参数 $name")
    fun opt(name: String): String? = params[name] ?: query[name]
}

/** The HTTPS side's key and certificate (CN and SAN 127.0.0.1), and a client context that trusts it. */
class ServerTls(dir: File) {
    private val certificate = CertificateFactory.getInstance("X.509")
        .generateCertificate(File(dir, "server-cert.pem").inputStream()) as X509Certificate
    private val key = KeyFactory.getInstance("RSA").generatePrivate(PKCS8EncodedKeySpec(
        Base64.getMimeDecoder().decode(File(dir, "server-key.pem").readText().replace(Regex("-----[^-]+-----"), ""))))

    fun serverContext(): SSLContext = SSLContext.getInstance("TLS").apply {
        val store = KeyStore.getInstance("PKCS12").apply { load(null, null); setKeyEntry("server", key, CharArray(0), arrayOf(certificate)) }
        init(KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(store, CharArray(0)) }.keyManagers, null, null)
    }

    fun clientContext(): SSLContext = SSLContext.getInstance("TLS").apply {
        val store = KeyStore.getInstance("PKCS12").apply { load(null, null); setCertificateEntry("server", certificate) }
        init(null, TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(store) }.trustManagers, null)
    }
}

class MerchantApiServer(port: Int = 0, keysDir: File = File("stubs/xdiamond/keys/release"), tlsDir: File = File("stubs/server/tls")) {
    private val keys = ServerKeys(keysDir)
    private val gson: Gson = GsonBuilder().serializeNulls().create()
    private val http: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    val tls = ServerTls(tlsDir)
    private val https: HttpsServer = HttpsServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), if (port == 0) 0 else port + 1), 0)
        .apply { httpsConfigurator = HttpsConfigurator(tls.serverContext()) }
    private var pool: ExecutorService? = null
    val api = MerchantApi(this)

    /** Every request whose `tok` was opened and whose `secret` held, in arrival order. */
    val received = CopyOnWriteArrayList<ApiCall>()

    val url: String get() = "http://127.0.0.1:${http.address.port}"
    val httpsUrl: String get() = "https://127.0.0.1:${https.address.port}"

    init {
        listOf(http, https).forEach { it.createContext("/") { exchange -> try { answer(exchange) } finally { exchange.close() } } }
    }

    fun start(): MerchantApiServer = apply {
        pool = Executors.newCachedThreadPool().also { http.executor = it; https.executor = it }
        http.start()
        https.start()
    }

    fun stop() {
        http.stop(0)
        https.stop(0)
        pool?.shutdownNow()
    }

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path
        val query = parseQuery(exchange.requestURI.rawQuery)
        val body = exchange.requestBody.readBytes()
        val type = exchange.requestHeaders.getFirst("Content-Type") ?: ""
        val cookie = exchange.requestHeaders.getFirst("Cookie")
        if (exchange.requestMethod == "PUT") {
            return send(exchange, api.putObject(path, { exchange.requestHeaders.getFirst(it) }, body), ByteArray(0), "text/plain")
        }
        api.files[path]?.let { return send(exchange, 200, it, "application/octet-stream") }
        if (path == MerchantApi.UPDATE_PATH) return send(exchange, 200, gson.toJson(api.updateInfo()))
        val handler = api.handlers[path] ?: return send(exchange, 404, result(404, "no such path $path"))
        val reqid = query["reqid"] ?: ""
        val answer = try {
            val file = if (type.startsWith("multipart/")) multipart(type, body) else null
            val call = ApiCall(path, query, private(query, body, type, reqid, file != null), cookie, file)
            received += call
            val out = ApiAnswer()
            val data = handler(call, out)
            out.cookie?.let { exchange.responseHeaders.add("Set-Cookie", "SESSION=$it; Path=/") }
            val ts = System.currentTimeMillis().toString()
            val sealed = mapOf("reqid" to reqid, "ts" to ts, "secret" to keys.sign(reqid + ts), "data" to data)
            result(0, "success", keys.seal(gson.toJson(sealed)))
        } catch (e: ApiError) {
            result(e.code, e.reason)
        }
        send(exchange, 200, answer)
    }

    /** Reads `tok` (query for GET, JSON body for POST), opens it and checks `secret` over reqid + ts. */
    private fun private(query: Map<String, String>, body: ByteArray, type: String, reqid: String, upload: Boolean): Map<String, String> {
        val tok = query["tok"] ?: if (type.startsWith("application/json") && body.isNotEmpty()) {
            gson.fromJson<Map<String, String>>(String(body, Charsets.UTF_8), STRINGS)["tok"]
        } else null
        if (tok == null && upload) return emptyMap()
        tok ?: throw ApiError(1100001, "缺少参数 tok")
        val params: Map<String, String> = try {
            gson.fromJson(keys.openTok(tok), STRINGS)
        } catch (e: Exception) {
            throw ApiError(1100001, "参数解密失败")
        }
        val secret = params["secret"] ?: ""
        if (!keys.checkSecret(reqid + params["ts"], secret)) throw ApiError(1100002, "签名校验失败")
        return params
    }

    private fun result(code: Int, reason: String, sealed: String? = null) = gson.toJson(linkedMapOf(
        "code" to code, "reason" to reason, "status" to if (code == 0) "success" else "failed", "result" to sealed))

    private fun send(exchange: HttpExchange, status: Int, body: String) =
        send(exchange, status, body.toByteArray(Charsets.UTF_8), "application/json; charset=utf-8")

    private fun send(exchange: HttpExchange, status: Int, body: ByteArray, type: String) {
        exchange.responseHeaders.set("Content-Type", type)
        exchange.sendResponseHeaders(status, body.size.toLong())
        exchange.responseBody.write(body)
    }

    private fun parseQuery(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { it.isNotEmpty() }
        .associate { it.substringBefore('=').decoded() to it.substringAfter('=', "").decoded() }

    private fun String.decoded() = URLDecoder.decode(this, "UTF-8")

    /** The first file part of a multipart body: its file name and bytes. */
    private fun multipart(type: String, body: ByteArray): Pair<String, ByteArray>? {
        val boundary = "--" + type.substringAfter("boundary=").trim('"')
        val text = String(body, Charsets.ISO_8859_1)
        val part = text.split(boundary).firstOrNull { it.contains("filename=") } ?: return null
        val name = part.substringAfter("filename=\"").substringBefore('"')
        val content = part.substringAfter("\r\n\r\n").removeSuffix("\r\n")
        return name to content.toByteArray(Charsets.ISO_8859_1)
    }

    companion object {
        private val STRINGS = object : TypeToken<Map<String, String>>() {}.type

        /** Starts the server alone: port from the first argument (default 8080). */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = MerchantApiServer(args.firstOrNull()?.toInt() ?: 8080).start()
            println("merchant API stand-in on ${server.url} (point the app at it: -Dmerchant.api.url=${server.url}" +
                " -Dmerchant.bp.url=${server.httpsUrl} -Dks3.endpoint.url=${server.url} -Dupdate.api.url=${server.url})")
        }
    }
}

/** What a handler may add to its answer besides the data: a session cookie. */
class ApiAnswer {
    var cookie: String? = null
}
