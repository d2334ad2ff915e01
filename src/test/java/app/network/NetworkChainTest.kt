/*
 * Starts an HTTP server in the same process on a free port. The server records each request in
 * calls and answers with whatever the running test has assigned to answer. The companion points
 * the API base URL system property at that server when the class is first loaded. Each test clears
 * calls and starts the startup provider, then loads a request. It waits for the result through
 * await and checks both the recorded call and the parsed result.
 */
package app.network

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.startup.InitializationProvider
import app.requests.AccountTasks
import app.requests.CustomsProcedureApi
import app.requests.PostOfficeRequests
import app.requests.TicketRepository
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.resultBodies.DocKind
import sk.rentano.slovenskaposta.data.models.Document
import sk.rentano.slovenskaposta.data.payloads.CreateTicketPayload
import sk.rentano.slovenskaposta.data.payloads.GetAccountPayload
import sk.rentano.slovenskaposta.data.payloads.GetPostOfficesPayload
import sk.rentano.slovenskaposta.data.payloads.SubmitCustomsProcedureData
import sk.rentano.slovenskaposta.data.payloads.SubmitCustomsProcedurePayload

/** Requests through the app's own chain (repository → client → Volley → callback) against a server on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
@Config(application = PostaApplication::class)
class NetworkChainTest {

    /**
     * The body is decoded as ISO-8859-1, which maps each byte to one char, so multipart bytes
     * survive intact and can be searched with contains.
     */
    private class Call(val method: String, val path: String, val headers: Map<String, String>, val body: String)
    private class Reply(val status: Int, val body: String, val headers: Map<String, String> = emptyMap())

    companion object {
        /**
         * Written by server threads and read by the test thread, so every access locks on the list
         * itself.
         */
        private val calls = mutableListOf<Call>()
        /**
         * Volatile because the test thread assigns it while server threads read it. The default
         * reply is 404 with an empty JSON object.
         */
        @Volatile private var answer: (Call) -> Reply = { Reply(404, "{}") }
        /**
         * Port 0 lets the OS choose a free port; the chosen port is read back into the base URL
         * below.
         */
        private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // A single context on "/" handles every path. Only the first value of each header is
            // kept. The JDK server normalizes header names to one leading capital, which is why
            // lookups use forms such as If-none-match.
            createContext("/") { exchange ->
                val call = Call(exchange.requestMethod, exchange.requestURI.toString(),
                    exchange.requestHeaders.mapValues { it.value.first() }, exchange.requestBody.readBytes().toString(Charsets.ISO_8859_1))
                synchronized(calls) { calls.add(call) }
                val reply = answer(call)
                reply.headers.forEach { (name, value) -> exchange.responseHeaders.add(name, value) }
                val bytes = reply.body.toByteArray()
                // A 304 must carry no body, so length -1 tells the exchange that none follows;
                // other statuses send the exact byte count.
                exchange.sendResponseHeaders(reply.status, if (reply.status == 304) -1 else bytes.size.toLong())
                if (reply.status != 304) exchange.responseBody.write(bytes)
                exchange.close()
            }
            start()
        }

        init {
            // Runs after the server initializer above, because companion members initialize in
            // declaration order, and the port is only known once the server is bound.
            System.setProperty("posta.api.url", "http://127.0.0.1:${server.address.port}/v1/")
        }
    }

    @Before
    fun startApplication() {
        // Cleared so that lastCall() sees only requests made by the current test.
        synchronized(calls) { calls.clear() }
        // Robolectric never creates manifest providers; this one starts ProcessLifecycleOwner, which runs PostaApplication.onCreate(owner).
        Robolectric.setupContentProvider(InitializationProvider::class.java, "sk.rentano.slovenskaposta.androidx-startup")
    }

    /**
     * Waits until done accepts a value, or gives up after 10 seconds. A null value cannot end the
     * wait, since null stands for nothing received yet.
     */
    private fun <T> await(live: LiveData<T>, done: (T) -> Boolean = { true }): T {
        var value: T? = null
        val observer = Observer<T> { if (done(it)) value = it }
        live.observeForever(observer)
        val end = System.currentTimeMillis() + 10_000
        while (value == null && System.currentTimeMillis() < end) {
            // Tasks on the paused main looper run only when it is idled; the short sleep gives the
            // server and network threads time to progress.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        live.removeObserver(observer)
        // Throws instead of returning null, so a request that times out fails the test at once.
        return value ?: throw AssertionError("no result")
    }

    /**
     * Throws NoSuchElementException if no request was recorded.
     */
    private fun lastCall() = synchronized(calls) { calls.last() }

    @Test
    fun getSendsHeadersParsesJsonAndReusesOn304() {
        answer = { Reply(200, """{"account":{"id":"a1","api_key":"key-1","notifs":{}}}""") }
        val account = AccountTasks.createGetAccountTask().apply { load(GetAccountPayload()) }
        val accountResult = await(account.result)
        assertTrue(accountResult.isSuccess)
        assertEquals("key-1", accountResult.data!!.account.apiKey)
        // The /v1/ prefix comes from the base URL set in the companion.
        assertEquals("GET /v1/account", lastCall().let { "${it.method} ${it.path}" })
        val end = System.currentTimeMillis() + 5_000 // the account is stored off the main thread
        // The next assertion needs the stored key in the request header, so this loop waits until
        // the user has been saved.
        while (AccountTasks.currentUser()?.apiKey == null && System.currentTimeMillis() < end) Thread.sleep(10)

        // The stored account's key goes out on the next request, and the offices' ETag comes back as If-None-Match.
        answer = { call ->
            if (call.headers["If-none-match"] == "\"o1\"") Reply(304, "")
            else Reply(200, """{"offices":[{"id":"1","name":"Pošta 1","type":"posta","gps":[48.1,17.1],"street":"Nám. 1","city":"Bratislava","zip":"81000"}]}""",
                mapOf("ETag" to "\"o1\""))
        }
        // The first offices request sends no If-None-Match, so the server answers 200 with an
        // ETag.
        val offices = await(PostOfficeRequests.getPostOffices().apply { load(GetPostOfficesPayload()) }.result)
        assertEquals("1", offices.data!!.offices.single().id)
        // The key comes from the account stored by the first request, not from anything in this
        // payload.
        assertEquals("key-1", lastCall().headers["X-api-key"])
        assertEquals("1", lastCall().headers["X-api-features"])

        // Same request again: the client sends the saved ETag and the server answers 304 with no
        // body, so the result is flagged not modified and carries no data.
        val again = await(PostOfficeRequests.getPostOffices().apply { load(GetPostOfficesPayload()) }.result)
        assertEquals("\"o1\"", lastCall().headers["If-none-match"])
        assertTrue(again.isNotModified)
        assertNull(again.data)
    }

    @Test
    fun errorStatusesGiveTheErrorResultOrTheMaintenancePage() {
        answer = { Reply(422, """{"error":"invalid"}""") }
        val rejected = await(TicketRepository.createTicket().apply { load(CreateTicketPayload("1", "A")) }.result)
        assertFalse(rejected.isSuccess)
        // A 422 yields a failed result that still carries the status code.
        assertEquals(422, rejected.code)
        assertEquals("PUT /v1/account/vs/ticket", lastCall().let { "${it.method} ${it.path}" })
        // The first argument of CreateTicketPayload is sent as office_id in the JSON body.
        assertTrue(lastCall().body.contains("\"office_id\":\"1\""))

        // The HTML body of the 503 is checked through the application's message LiveData, not
        // through the request result.
        answer = { Reply(503, "<html>maintenance</html>") }
        // Subscribed with an empty observer, because only the effect on messageLiveData is
        // checked.
        TicketRepository.createTicket().apply { load(CreateTicketPayload("1", "A")) }.result.observeForever { }
        // Waits for a non-empty message, skipping any empty value emitted before it.
        assertEquals("<html>maintenance</html>", await(PostaApplication.messageLiveData) { it.isNotEmpty() })
    }

    @Test
    fun multipartUploadReportsProgress() {
        answer = { Reply(200, """{"ok":true}""") }
        // Five characters repeated 4000 times give a 20,000-byte file to upload.
        val file = File.createTempFile("mandate", ".pdf").apply { writeText("%PDF-".repeat(4000)) }
        val progress = mutableListOf<Int>()
        // Records every progress value emitted during the upload; null dialog data is skipped.
        PostaApplication.instance.progressDialogDataLiveData.observeForever { it?.let { data -> progress.add(data.progress) } }
        val payload = SubmitCustomsProcedurePayload(SubmitCustomsProcedureData("submit"),
            mandates = listOf(Document(docKind = DocKind.values().first(), file = file, fileName = "m.pdf", mimeType = "application/pdf", size = file.length())))
        val result = await(CustomsProcedureApi.submitCustomsProcedure("42", "7").apply { load(payload) }.result)
        assertTrue(result.data!!.ok)
        val call = lastCall()
        // The two IDs passed above appear in the path as parcels/42 and eck/7.
        assertEquals("POST /v1/tracking/parcels/42/eck/7/submit", "${call.method} ${call.path}")
        assertTrue(call.headers["Content-type"]!!.startsWith("multipart/form-data"))
        // The file part carries its file name, and the JSON data part carries the action.
        assertTrue(call.body.contains("filename=\"m.pdf\"") && call.body.contains("\"action\":\"submit\""))
        // Idling again delivers any progress updates still queued on the main looper before the
        // last one is checked.
        shadowOf(Looper.getMainLooper()).idle()
        // The last progress value must be 100 once the whole body has been sent.
        assertEquals(100, progress.last())
    }
}
