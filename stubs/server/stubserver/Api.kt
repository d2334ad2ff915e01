// Stand-in server (see StubServer.kt): the endpoints of the app's API with the state they keep,
// and the plain pages of the two outside services it hands out URLs of: the sign-in page (signs in
// the one test user of data/user.json and redirects to the app's return link) and the payment
// gateway (always answers unpaid).
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import java.security.SecureRandom
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.concurrent.ConcurrentHashMap

class Api(private val dataDir: File, private val root: String) {
    private fun read(name: String) = JsonParser.parseString(File(dataDir, name).readText()).asJsonObject

    private val offices = read("offices.json").a("offices")!!.map { it.asJsonObject }
    private val resources = read("resources.json")
    private val dashboard = read("dashboard.json")
    private val known = read("parcels.json")
    private val knownParcels = known.a("parcels")!!.map { it.asJsonObject }.associateBy { it.s("barcode")!! }
    private val streets = read("addresses.json").a("streets")!!.map { it.asJsonObject }
    private val testUser = read("user.json")
    private val countries = resources.o("codelists")!!.o("sk")!!.o("country")!!.keySet().toList()
    private val agendas = resources.o("codelists")!!.o("sk")!!.o("eph_claim_agenda")!!.keySet().toList()

    private val authReturn = System.getProperty("stubserver.authReturn", "courierapp://auth")
    private val paymentReturn = System.getProperty("stubserver.paymentReturn", "courierapp://payment")
    private val serveSeconds = System.getProperty("stubserver.serveSeconds", "60").toLong()
    private val zone = ZoneId.of("Europe/Bratislava")

    class Account(val id: String, val apiKey: String, val guestId: String, var lang: String, var platform: JsonObject?, var notifs: JsonObject) {
        var user: String? = null
    }

    /** What a guest account, or a signed-in user on all their accounts, keeps. */
    class Owner {
        val parcels = mutableListOf<Parcel>()
        var version = 0L
        val autotrack = mutableListOf<JsonObject>()
        val contacts = mutableListOf<JsonObject>()
        val eph = mutableListOf<Eph>()
        var recentIban: String? = null
    }

    class Parcel(val id: String, val barcode: String, var label: String?, val createdAt: Long, val info: JsonObject?) {
        var version = 0L
        var removed = false
        val changes = JsonArray()
        val changeTypes = info?.a("available_change_types").strings().toMutableList()
        var tillExtra = 0L
        var eck: String? = info?.o("customs")?.let { "available" }
        var customs: Customs? = null
    }

    class Customs(val id: String, val properties: JsonObject) {
        var code: String? = null
        var emailVerified = false
    }

    class Ticket(val account: String, val office: String, val service: String, val number: String, val position: Long, val at: Long)
    class Grant(val state: String, val apiKey: String, val at: Long)
    class PendingTrack(val owner: Owner, val type: String, val value: String, val code: String, val at: Long)
    /** A sent parcel; [office] is the id of the post office or box it is sent to. */
    class Eph(val id: String, val json: JsonObject, val office: String? = null)
    class Session(val owner: Owner, val eph: Eph) {
        var result: String? = null
    }

    val codes = ConcurrentHashMap<String, String>()
    private val accounts = HashMap<String, Account>()
    private val owners = HashMap<String, Owner>()
    private val authStates = HashMap<String, String>()
    private val grants = HashMap<String, Grant>()
    private val pendingTracks = HashMap<String, PendingTrack>()
    private val tickets = mutableListOf<Ticket>()
    private val files = HashMap<String, Pair<String, ByteArray>>()
    private val sessions = HashMap<String, Session>()
    private var seq = 0
    private val random = SecureRandom()

    private fun next() = ++seq
    private fun token() = (1..16).joinToString("") { "%02x".format(random.nextInt(256)) }
    private fun digits(n: Int) = (1..n).joinToString("") { random.nextInt(10).toString() }
    private fun now() = System.currentTimeMillis()
    private fun today() = LocalDate.now(zone)
    private fun date(d: LocalDate) = listOf(d.year, d.monthValue, d.dayOfMonth)
    private fun stamp(t: LocalDateTime) = listOf(t.year, t.monthValue, t.dayOfMonth, t.hour, t.minute, t.second)
    private fun money(amount: Double) = j("amount" to Math.round(amount * 100) / 100.0, "currency" to "EUR")
    private fun notFound() = json(404, j("ok" to false, "error" to "not_found"))
    private fun owner(a: Account) = owners.getOrPut(a.user ?: a.id) { Owner() }
    private fun office(id: String?) = offices.find { it.s("id") == id }
    private fun bump(o: Owner, p: Parcel) {
        p.version = ++o.version
    }

    /** Stores a generated document and returns its download URL (no API key needed, like a real file link). */
    private fun file(name: String, data: ByteArray): String = token().also { files[it] = name to data }.let { "$root/files/$it" }

    /**
     * Unlike a real service, which would deliver the code by e-mail or text message, this stub
     * only prints the six-digit code to the console and keeps it in codes under the address or
     * number. GET /_stub/codes reads those codes back so the verify step can be completed.
     */
    private fun sendCode(target: String): String = digits(6).also {
        codes[target] = it
        println("stand-in server: verification code for $target is $it")
    }

    fun handle(r: Req): Reply {
        val path = r.path
        if (path.startsWith("/pages/")) return page(r, path.removePrefix("/pages/"))
        if (path.startsWith("/files/")) return files[path.removePrefix("/files/")]?.let { (name, data) ->
            Reply(200, data, if (name.endsWith(".pdf")) "application/pdf" else "text/plain; charset=utf-8", mapOf("Content-Disposition" to "attachment; filename=\"$name\""))
        } ?: notFound()
        if (path.startsWith("/_stub/")) return control(r, path.removePrefix("/_stub/"))
        if (!path.startsWith(StubServer.API_PATH)) return notFound()
        val at = Route(r.method, path.removePrefix(StubServer.API_PATH).trim('/'))

        at("PUT", "account")?.let { return createAccount(r.json) }
        at("GET", "dashboard/*")?.let { (lang) -> return dashboard.o(lang)?.let { ok(localized(it, lang)) } ?: notFound() }
        at("GET", "offices")?.let { return ok(j("offices" to offices.map { it.copy().apply { remove("vs"); remove("bbox") } })) }
        at("GET", "resources")?.let {
            return ok(resources.copy().apply {
                add("dashboard", j(
                    "default" to j("sk" to localized(dashboard.o("sk")!!, "sk"), "en" to localized(dashboard.o("en")!!, "en")),
                    "url" to j("sk" to "$root${StubServer.API_PATH}dashboard/sk", "en" to "$root${StubServer.API_PATH}dashboard/en")
                ))
            })
        }
        val account = accounts[r.header("X-API-KEY") ?: ""] ?: return json(401, j("error" to "unauthorized"))
        val o = owner(account)

        at("GET", "account")?.let { return ok(j("account" to accountJson(account))) }
        at("POST", "account")?.let {
            r.json.s("lang")?.let { account.lang = it }
            r.json.o("notifs")?.let { account.notifs = it }
            r.json.o("platform")?.let { account.platform = it }
            return ok(j())
        }
        at("GET", "account/auth")?.let {
            val state = token().also { authStates[it] = account.apiKey }
            return ok(j(
                "signin_url" to "$root/pages/signin?state=$state", "signup_url" to "$root/pages/signin?signup=1&state=$state",
                "account_url" to "$root/pages/account?state=$state", "remove_url" to account.user?.let { "$root/pages/remove?state=$state" }
            ))
        }
        at("POST", "account/auth")?.let { return signIn(account, r.json.o("params") ?: JsonObject()) }
        at("DELETE", "account/auth")?.let {
            accounts.remove(account.apiKey)
            return ok(j("ok" to true))
        }
        at("GET", "account/settings/autotrack")?.let { return ok(j("items" to o.autotrack)) }
        at("PUT", "account/settings/autotrack")?.let { return addAutotrack(o, r.json) }
        at("POST", "account/settings/autotrack/verify")?.let { return verifyAutotrack(o, r.json) }
        at("DELETE", "account/settings/autotrack/*")?.let { (id) -> return if (o.autotrack.removeIf { it.s("id") == id }) ok(j()) else notFound() }
        at("GET", "account/vs/ticket")?.let { return activeTicket(account)?.let { ok(j("ticket" to ticketJson(it))) } ?: notFound() }
        at("PUT", "account/vs/ticket")?.let { return createTicket(account, r.json) }
        at("DELETE", "account/vs/ticket")?.let { return activeTicket(account)?.let { tickets.remove(it); ok(j()) } ?: ok(j("error" to "not_found")) }
        at("GET", "offices/*/vs")?.let { (id) -> return waitings(id) }
        at("GET", "offices/*/bbox")?.let { (id) -> return bboxSlots(id) }
        at("GET", "addresses")?.let { return ok(j("addresses" to addresses(r.query["query"].orEmpty(), r.query["scope"]))) }
        at("DELETE", "debug/changes")?.let {
            o.parcels.filter { it.changes.size() > 0 || it.tillExtra > 0 }.forEach { p ->
                while (p.changes.size() > 0) p.changes.remove(0)
                p.changeTypes.clear()
                p.changeTypes += p.info?.a("available_change_types").strings()
                p.tillExtra = 0
                bump(o, p)
            }
            return ok(j())
        }

        at("GET", "tracking/parcels")?.let { return listParcels(o, r.query["cursor"]) }
        at("PUT", "tracking/parcels")?.let { return addParcel(o, r.json.s("barcode"), r.json.s("label")) }
        val parcelId = path.removePrefix(StubServer.API_PATH).split('/').takeIf { it.size > 2 && it[0] == "tracking" && it[1] == "parcels" }?.get(2)
        if (parcelId != null) {
            val p = o.parcels.find { it.id == parcelId && !it.removed } ?: return notFound()
            at("GET", "tracking/parcels/*")?.let { return ok(j("parcel" to parcelJson(p, null))) }
            at("POST", "tracking/parcels/*")?.let {
                p.label = r.json.s("label")?.takeIf { it.isNotBlank() }
                bump(o, p)
                return ok(j())
            }
            at("DELETE", "tracking/parcels/*")?.let {
                p.removed = true
                bump(o, p)
                return ok(j())
            }
            at("GET", "tracking/parcels/*/document")?.let { return parcelDocument(p, r.query["type"]) }
            at("GET", "tracking/parcels/*/change")?.let { return changeOffer(p, r.query["type"]) }
            at("PUT", "tracking/parcels/*/change")?.let { return addChange(o, p, r.json) }
            at("PUT", "tracking/parcels/*/eck")?.let { return createEck(p, r.json.s("storage_id")) }
            at("GET", "tracking/parcels/*/eck")?.let { return getEck(p, r.query["storage_id"]) }
            at("POST", "tracking/parcels/*/eck/*/verify-email")?.let { (_, req) -> return verifyEmail(o, p, req, r.json.s("email")) }
            at("POST", "tracking/parcels/*/eck/*/verify-code")?.let { (_, req) ->
                val c = p.customs?.takeIf { it.id == req } ?: return notFound()
                c.emailVerified = c.emailVerified || (c.code != null && c.code == r.json.s("code"))
                return ok(j("ok" to c.emailVerified))
            }
            at("POST", "tracking/parcels/*/eck/*/submit")?.let { (_, req) -> return submitEck(o, p, req, r) }
            return notFound()
        }

        if (!path.removePrefix(StubServer.API_PATH).startsWith("eph/")) return notFound()
        if (account.user == null) return json(403, j("ok" to false, "error" to "not_logged_in"))
        return eph(r, at, o)
    }

    private class Route(val method: String, path: String) {
        val segments = path.split('/')

        /** The values of the pattern's "*" segments when method and path match it, else null. */
        operator fun invoke(m: String, pattern: String): List<String>? {
            val parts = pattern.split('/')
            if (m != method || parts.size != segments.size) return null
            return parts.indices.mapNotNull { i -> if (parts[i] == "*") segments[i] else if (parts[i] == segments[i]) null else return null }
        }
    }

    // ---- accounts and sign-in

    private fun createAccount(body: JsonObject): Reply {
        val guestId = body.s("guest_id") ?: return json(400, j("error" to "invalid_attributes"))
        if (accounts.values.any { it.guestId == guestId }) return ok(j("error" to "already_exists"))
        val notifs = body.o("notifs") ?: j(
            "parcel_state_change" to true, "parcel_delivered" to true, "parcel_handover_expire" to true,
            "eph_parcel_handover_expire" to true, "eph_parcel_delivered" to true
        )
        val account = Account("a${next()}", token(), guestId, body.s("lang") ?: "sk", body.o("platform"), notifs)
        accounts[account.apiKey] = account
        return ok(j("account" to accountJson(account)))
    }

    private fun accountJson(a: Account) = j(
        "id" to a.id, "api_key" to a.apiKey, "notifs" to a.notifs, "platform" to a.platform, "lang" to a.lang,
        "user" to a.user?.let { j("email" to it, "label" to testUser.s("label"), "caption" to testUser.s("caption")) }
    )

    /** POST account/auth with the query of the return link: the one-time code the sign-in page issued to this account. */
    private fun signIn(account: Account, params: JsonObject): Reply {
        val grant = grants.remove(params.s("code") ?: "")
        if (grant == null || grant.apiKey != account.apiKey || grant.state != params.s("state") || now() - grant.at > 600_000) {
            return ok(j("error" to "invalid_code"))
        }
        val guest = if (account.user == null) owners.remove(account.id) else null
        account.user = testUser.s("email")
        val o = owner(account)
        guest?.parcels?.filter { g -> !g.removed && o.parcels.none { !it.removed && it.barcode == g.barcode } }?.forEach { o.parcels += it; bump(o, it) }
        guest?.autotrack?.filter { g -> o.autotrack.none { it.s("value") == g.s("value") } }?.let { o.autotrack += it }
        return ok(j("account" to accountJson(account)))
    }

    // ---- autotrack

    private fun addAutotrack(o: Owner, body: JsonObject): Reply {
        val type = body.s("type")
        val value = body.s("value")?.trim()?.let { if (type == "phone") it.replace(" ", "") else it }
        val valid = value != null && when (type) {
            "email" -> EMAIL.matches(value)
            "phone" -> PHONE.matches(value)
            else -> false
        }
        if (!valid || type == null) return ok(j("error" to "invalid_format"))
        if (o.autotrack.any { it.s("type") == type && it.s("value").equals(value, true) }) return ok(j("error" to "already_exists"))
        if (o.autotrack.count { it.s("type") == type } >= 3) return ok(j("error" to "limit_exceeded"))
        val token = token()
        pendingTracks[token] = PendingTrack(o, type, value, sendCode(value), now())
        return ok(j("token" to token))
    }

    /** A verified e-mail or phone number starts tracking every known parcel addressed to it. */
    private fun verifyAutotrack(o: Owner, body: JsonObject): Reply {
        val token = body.s("token") ?: ""
        val t = pendingTracks[token]
        if (t == null || t.owner !== o || t.code != body.s("code")) return ok(j("error" to "not_found"))
        pendingTracks.remove(token)
        if (now() - t.at > 900_000) return ok(j("error" to "expired"))
        o.autotrack += j("id" to "t${next()}", "type" to t.type, "value" to t.value)
        knownParcels.values.filter { k ->
            val to = k.o("recipient")
            to?.s(t.type).equals(t.value, true) && o.parcels.none { !it.removed && it.barcode == k.s("barcode") }
        }.forEach { track(o, it.s("barcode")!!, null) }
        return ok(j())
    }

    // ---- queue tickets: a ticket moves up one place every stubserver.serveSeconds, is called, then processed

    private fun ticketLeft(t: Ticket) = t.position - (now() - t.at) / 1000 / serveSeconds

    private fun ticketState(t: Ticket): String? = ticketLeft(t).let { if (it > 0) "in_queue" else if (it > -2) "called" else null }

    private fun activeTicket(a: Account) = tickets.lastOrNull { it.account == a.id && ticketState(it) != null }

    private fun ticketJson(t: Ticket) = j(
        "state" to ticketState(t), "office_id" to t.office, "service" to t.service, "number" to t.number,
        "position" to maxOf(0L, ticketLeft(t))
    )

    private fun waiting(officeId: String, service: String) =
        (office(officeId)?.o("vs")?.o("waiting")?.d(service)?.toLong() ?: 0L) +
            tickets.count { it.office == officeId && it.service == service && ticketState(it) == "in_queue" }

    private fun createTicket(a: Account, body: JsonObject): Reply {
        if (activeTicket(a) != null) return ok(j("error" to "already_exists"))
        val officeId = body.s("office_id") ?: ""
        val service = body.s("service") ?: ""
        if (service !in office(officeId)?.o("vs")?.a("services").strings()) return ok(j("error" to "unavailable"))
        val number = service.take(1).uppercase() + "%03d".format(tickets.count { it.office == officeId && it.service == service } + 1)
        val ticket = Ticket(a.id, officeId, service, number, waiting(officeId, service) + 1, now())
        tickets += ticket
        return ok(j("ticket" to ticketJson(ticket)))
    }

    // ---- offices

    private fun waitings(id: String): Reply {
        val services = office(id)?.o("vs")?.a("services")?.strings() ?: return notFound()
        return ok(j(
            "occupancy" to services.associateWith { s ->
                val w = waiting(id, s)
                j("customers_waiting" to w, "estimated_waiting_time" to (w * serveSeconds + 59) / 60)
            },
            "services" to services,
            "customers_called" to tickets.count { it.office == id && ticketState(it) != "in_queue" }
        ))
    }

    /** Free BBox compartments: the capacity less the parcels stored in or redirected to the box. */
    private fun bboxSlots(id: String): Reply {
        val slots = office(id)?.o("bbox") ?: return notFound()
        val used = owners.values.flatMap { it.parcels }.filter { p ->
            !p.removed && (p.changes.lastOrNull { it.asJsonObject.s("type") == "PNB" }?.asJsonObject?.s("redirect_to") == id ||
                (p.info?.o("state")?.s("state") == "retained_bbox" && p.info?.o("state")?.s("on") == id))
        }.distinctBy { it.barcode }.groupingBy { p -> (p.info?.d("weight") ?: 0.0).let { if (it <= 1) "S" else if (it <= 5) "M" else "L" } }.eachCount()
        return ok(j("reception_slots" to slots.keySet().map { size -> j("size_id" to size, "free" to maxOf(0, slots.d(size)!!.toInt() - (used[size] ?: 0))) }))
    }

    private fun addresses(query: String, scope: String?): List<JsonObject> {
        val q = plain(query).trim()
        if (q.isEmpty()) return emptyList()
        val number = Regex("\\s(\\d+\\w*)$").find(q)?.groupValues?.get(1)
        val name = if (number != null) q.removeSuffix(number).trim() else q
        return streets.filter { plain(it.s("street")).contains(name) }.flatMap { st ->
            fun address(no: String?) = j("street" to st.s("street"), "street_no" to no, "city" to st.s("city"), "zip" to st.s("zip"), "office" to j("name" to st.s("office")))
            if (scope == "street" && number == null) listOf(address(null)) else st.a("numbers").strings().filter { number == null || it.startsWith(number) }.map { address(it) }
        }.take(20)
    }

    private fun localized(blocks: JsonObject, lang: String) = blocks.copy().also { copy ->
        copy.a("blocks")?.forEach { block ->
            block.asJsonObject.a("items")?.forEach { item ->
                val o = item.asJsonObject
                o.s("content_url")?.takeIf { !it.contains("://") }?.let { o.addProperty("content_url", "$root/$it?lang=$lang") }
            }
        }
    }

    // ---- tracked parcels

    private fun track(o: Owner, barcode: String, label: String?) {
        val p = Parcel("p${next()}", barcode, label?.takeIf { it.isNotBlank() }, now(), knownParcels[barcode])
        o.parcels += p
        bump(o, p)
    }

    private fun addParcel(o: Owner, barcode: String?, label: String?): Reply {
        val code = barcode?.trim()?.uppercase()
        if (code == null || !BARCODE.matches(code)) return ok(j("error" to "invalid_barcode"))
        if (o.parcels.any { !it.removed && it.barcode == code }) return ok(j("error" to "already_exists"))
        track(o, code, label)
        return ok(j())
    }

    /**
     * Without a cursor: every tracked parcel. With one: what changed after it (sync update or remove).
     * The cursor is the owner's change counter; pages end at the last parcel they hold.
     */
    private fun listParcels(o: Owner, cursor: String?): Reply {
        val since = cursor?.let { it.toLongOrNull()?.takeIf { v -> v in 0..o.version } ?: return ok(j("error" to "invalid_cursor", "parcels" to JsonArray())) }
        val changed = o.parcels.filter { if (since == null) !it.removed else it.version > since }.sortedBy { it.version }
        val page = changed.take(PAGE)
        val more = changed.size > PAGE
        return ok(j(
            "cursor" to (if (more) page.last().version else o.version).toString(), "more" to more,
            "parcels" to page.map { parcelJson(it, if (it.removed) "remove" else "update") }
        ))
    }

    private fun eventTime(ago: JsonArray?): List<Int> {
        val v = ago?.map { it.asLong } ?: listOf(0L, 0L, 0L)
        val t = today().minusDays(v[0]).atTime(v[1].toInt(), v[2].toInt())
        return stamp(minOf(t, LocalDateTime.now(zone).minusMinutes(5)))
    }

    private fun till(p: Parcel, extra: Long = 0) = p.info?.o("state")?.d("till_days")?.let { date(today().plusDays(it.toLong() + p.tillExtra + extra)) }

    private fun parcelJson(p: Parcel, sync: String?): JsonObject {
        if (p.removed) return j("sync" to sync, "id" to p.id, "barcode" to p.barcode, "created_at" to p.createdAt)
        val k = p.info
        val events = k?.a("events")?.map { it.asJsonObject }?.map { e ->
            j("type" to e.s("type"), "at" to eventTime(e.a("ago")), "on" to e.s("on"), "on_label" to (e.s("on_label") ?: office(e.s("on"))?.s("name")))
        }.orEmpty()
        val state = k?.o("state")?.let { st ->
            j(
                "state" to st.s("state"), "estimated_delivery" to st.d("estimated_days")?.let { date(today().plusDays(it.toLong())) },
                "on" to st.s("on"), "till" to till(p), "at" to events.lastOrNull()?.get("at")
            )
        }
        return j(
            "sync" to sync, "id" to p.id, "barcode" to p.barcode, "bbox_pin" to k?.s("bbox_pin"), "state" to state, "label" to p.label,
            "sender" to k?.o("sender"), "recipient" to k?.o("recipient"), "category" to k?.s("category"), "weight" to k?.d("weight"),
            "insurance" to k?.o("insurance"), "cod" to k?.o("cod"), "services" to k?.a("services"), "parts" to k?.d("parts")?.toInt(),
            "events" to events, "messages" to k?.a("messages"), "available_change_types" to p.changeTypes, "changes" to p.changes,
            "created_at" to p.createdAt, "eck" to p.eck?.let { j("status" to it) }, "track_url" to "$root/pages/track/${p.barcode}",
            "documents" to k?.a("documents")
        )
    }

    private fun parcelDocument(p: Parcel, type: String?): Reply {
        val k = p.info
        if (k?.a("documents")?.any { it.asJsonObject.s("type") == type } != true) return ok(j("ok" to false))
        val lines = listOf(
            "Zasielka / Item: ${p.barcode}",
            "Odosielatel / Sender: ${address(k.o("sender"))}",
            "Adresat / Recipient: ${address(k.o("recipient"))}",
            "Dobierka / Cash on delivery: ${k.o("cod")?.d("amount")} ${k.o("cod")?.s("currency")}",
            "Dorucene / Delivered: ${parcelJson(p, null).o("state")?.get("at")}"
        )
        return ok(j("ok" to true, "document" to j("url" to file("$type-${p.barcode}.pdf", pdf("Potvrdenie o vyplateni dobierky / COD receipt", lines)))))
    }

    private fun address(a: JsonObject?) = listOf("name", "organization", "street", "zip", "city", "country").mapNotNull { a?.s(it) }.joinToString(", ")

    // ---- parcel changes (redirect PNA/PNP/PNB, prolong POL, repeated delivery OD, delivery day ZDD, delivery time DVCO)

    private fun workingDays(count: Int) = generateSequence(today().plusDays(1)) { it.plusDays(1) }
        .filter { it.dayOfWeek != DayOfWeek.SATURDAY && it.dayOfWeek != DayOfWeek.SUNDAY }.take(count).toList()

    private fun slots() = workingDays(3).flatMap { d ->
        listOf(8, 12, 16).map { h ->
            j("id" to "%04d%02d%02d-%02d".format(d.year, d.monthValue, d.dayOfMonth, h), "date" to date(d), "from" to listOf(h, 0), "till" to listOf(h + 4, 0),
                "price" to money(price("DVCO")), "available" to true)
        }
    }

    private fun price(type: String) = known.o("change_prices")?.d(type) ?: 0.0

    private fun changeOffer(p: Parcel, type: String?): Reply {
        if (type == null || type !in p.changeTypes) return ok(j("error" to "unavailable"))
        fun opt(optional: Boolean) = j("optional" to optional)
        val attributes = when (type) {
            "PNA" -> j(
                "recipient_name" to opt(false), "recipient_organization" to opt(true), "recipient_street" to opt(false), "recipient_city" to opt(false),
                "recipient_zip" to opt(false), "contact_email" to opt(true), "contact_phone" to opt(true)
            )
            "PNP", "PNB" -> j("redirect_to" to j("services" to listOf("packages")), "contact_email" to opt(true), "contact_phone" to opt(true))
            "OD", "ZDD" -> j("delivery_at" to j("dates" to workingDays(5).map { date(it) }), "contact_phone" to opt(true))
            "DVCO" -> j("delivery_slot" to j("slots" to slots()))
            else -> j()
        }
        return ok(j("type" to type, "price" to money(price(type)), "prolonged_retained_till" to if (type == "POL") till(p, 7) else null, "attributes" to attributes))
    }

    private fun addChange(o: Owner, p: Parcel, body: JsonObject): Reply {
        val type = body.s("type")
        val a = body.o("attributes") ?: JsonObject()
        if (type == null || type !in p.changeTypes) return ok(j("error" to "unavailable"))
        val errors = LinkedHashMap<String, String>()
        fun check(name: String, required: Boolean, pattern: Regex? = null) {
            val v = a.s(name)
            if (v.isNullOrBlank()) { if (required) errors[name] = "required" } else if (pattern != null && !pattern.matches(v)) errors[name] = "invalid_format"
        }
        check("contact_email", false, EMAIL)
        check("contact_phone", false, PHONE)
        val deliveryAt = a.a("delivery_at")?.map { it.asInt }
        val slot = slots().find { it.s("id") == a.s("delivery_slot") }
        when (type) {
            "PNA" -> {
                check("recipient_name", true); check("recipient_street", true); check("recipient_city", true); check("recipient_zip", true, ZIP)
            }
            "PNP", "PNB" -> {
                val target = office(a.s("redirect_to"))
                if (a.s("redirect_to").isNullOrBlank()) errors["redirect_to"] = "required"
                else if (target == null || (target.s("type") == "pt") != (type == "PNB") || "packages" !in target.a("services").strings()) errors["redirect_to"] = "invalid_value"
            }
            "OD", "ZDD" -> if (deliveryAt == null) { if (type == "ZDD") errors["delivery_at"] = "required" } else if (deliveryAt !in workingDays(5).map { date(it) }) errors["delivery_at"] = "invalid_value"
            "DVCO" -> if (a.s("delivery_slot") == null) errors["delivery_slot"] = "required" else if (slot == null) errors["delivery_slot"] = "invalid_value"
        }
        if (errors.isNotEmpty()) return ok(j("error" to "invalid_attributes", "invalid_attributes" to errors))
        p.changes.add(j(
            "type" to type, "created_at" to now(),
            "recipient" to if (type == "PNA") j(
                "name" to a.s("recipient_name"), "organization" to a.s("recipient_organization"), "street" to a.s("recipient_street"),
                "city" to a.s("recipient_city"), "zip" to a.s("recipient_zip"), "country" to "SK"
            ) else null,
            "contact" to if (a.s("contact_email") != null || a.s("contact_phone") != null) j("email" to a.s("contact_email"), "phone" to a.s("contact_phone")) else null,
            "price" to money(price(type)),
            "redirect_to" to if (type == "PNP" || type == "PNB") a.s("redirect_to") else null,
            "delivery_at" to if (type == "OD" || type == "ZDD") deliveryAt ?: date(workingDays(1).first()) else null,
            "prolonged_retained_till" to if (type == "POL") till(p, 7) else null,
            "delivery_slot" to slot?.let { j("date" to it.get("date"), "from" to it.get("from"), "till" to it.get("till"), "price" to it.get("price")) }
        ))
        p.changeTypes.removeAll(if (type in REDIRECTS) REDIRECTS else listOf(type))
        if (type == "POL") p.tillExtra += 7
        bump(o, p)
        return ok(j())
    }

    // ---- customs declaration (eck): available -> request -> e-mail verified -> submitted (dp), or refused (dc) / rejected (oz)

    // One DOC rule per goods kind, as the app reads them: the first rule that lists the kind names every document kind it
    // needs, and its one min/max count holds for each of them.
    private val eckRules = listOf(
        j("type" to "doc", "predicate" to j("goods_kind" to listOf("commercial", "commercial_lv"), "doc_kind" to listOf("mandate", "invoice")), "constraints" to j("max_size" to MAX_FILE, "min_count" to 1, "max_count" to 3)),
        j("type" to "doc", "predicate" to j("goods_kind" to listOf("non_commercial"), "doc_kind" to listOf("mandate")), "constraints" to j("max_size" to MAX_FILE, "min_count" to 1, "max_count" to 1)),
        j("type" to "postage_default", "predicate" to j("goods_kind" to listOf("non_commercial")))
    )

    private fun customsProperties(p: Parcel, storageId: String?) = p.info?.o("customs")?.o("properties")?.copy()?.apply {
        addProperty("status", p.eck)
        addProperty("storage_id", storageId)
    }

    private fun createEck(p: Parcel, storageId: String?): Reply {
        val customs = p.info?.o("customs") ?: return ok(j("ok" to false, "error" to "unavailable"))
        if (storageId == null || storageId != customs.s("storage_id")) return ok(j("ok" to false, "error" to "invalid_storage_id"))
        if (p.eck != "available") return ok(j("ok" to false, "error" to "already_exists"))
        val c = Customs("r${next()}", customsProperties(p, storageId)!!)
        p.customs = c
        return ok(j("ok" to true, "request_id" to c.id, "properties" to c.properties, "rules" to eckRules))
    }

    private fun getEck(p: Parcel, storageId: String?): Reply {
        p.customs?.let { return ok(j("ok" to true, "properties" to it.properties)) }
        val customs = p.info?.o("customs") ?: return ok(j("ok" to false, "error" to "unavailable"))
        // Without the right storage number the parcel's properties come without it.
        if (storageId != customs.s("storage_id")) return ok(j("ok" to false, "error" to "invalid_storage_id", "properties" to customsProperties(p, null)))
        return ok(j("ok" to true, "properties" to customsProperties(p, storageId)))
    }

    /** An address the owner already verified for autotrack needs no code. */
    private fun verifyEmail(o: Owner, p: Parcel, requestId: String, email: String?): Reply {
        val c = p.customs?.takeIf { it.id == requestId } ?: return notFound()
        if (email == null || !EMAIL.matches(email)) return ok(j("ok" to false, "email_verified" to false, "error" to "invalid_format"))
        c.properties.o("recipient")?.addProperty("email", email)
        c.emailVerified = o.autotrack.any { it.s("type") == "email" && it.s("value").equals(email, true) }
        c.code = if (c.emailVerified) null else sendCode(email)
        return ok(j("ok" to true, "email_verified" to c.emailVerified))
    }

    private fun submitEck(o: Owner, p: Parcel, requestId: String, r: Req): Reply {
        val c = p.customs?.takeIf { it.id == requestId } ?: return notFound()
        val data = r.parts["data"]?.firstOrNull()?.let { runCatching { JsonParser.parseString(String(it.data, Charsets.UTF_8)).asJsonObject }.getOrNull() }
            ?: return ok(j("ok" to false, "error" to "invalid_attributes"))
        val action = data.s("action")
        if (action == "dp") {
            if (!c.emailVerified) return ok(j("ok" to false, "error" to "email_not_verified"))
            val goods = data.s("goods_kind")
            if (goods !in GOODS) return ok(j("ok" to false, "error" to "invalid_attributes"))
            eckRules.firstOrNull { it.s("type") == "doc" && goods in it.o("predicate")!!.a("goods_kind").strings() }?.let { rule ->
                val limits = rule.o("constraints")!!
                for (kind in rule.o("predicate")!!.a("doc_kind").strings()) {
                    val docs = r.parts[kind].orEmpty()
                    if (docs.size < limits.d("min_count")!! || docs.size > limits.d("max_count")!! || docs.any { it.data.size > limits.d("max_size")!! }) {
                        return ok(j("ok" to false, "error" to "invalid_documents"))
                    }
                }
            }
            c.properties.addProperty("goods_kind", goods)
            c.properties.addProperty("customer_note", data.s("customer_note"))
            data.b("postage_default")?.let { c.properties.addProperty("postage_default", it) }
        } else if (action != "dc" && action != "oz") return ok(j("ok" to false, "error" to "invalid_attributes"))
        p.eck = action
        c.properties.addProperty("status", action)
        bump(o, p)
        return ok(j("ok" to true))
    }

    // ---- sent parcels (EPH), contacts, claims, payment: for signed-in users only

    private fun eph(r: Req, at: Route, o: Owner): Reply {
        at("GET", "eph/posts")?.let {
            val q = plain(r.query["search"])
            val posts = offices.filter { it.s("type") == "post" }.filter {
                if (r.query["scope"] == "zip") it.s("zip")!!.startsWith(q.replace(" ", "")) else plain(it.s("name")).contains(q) || plain(it.s("city")).contains(q)
            }
            return ok(j("ok" to true, "posts" to posts.map { j("name" to it.s("name"), "zip" to it.s("zip")) }))
        }
        at("GET", "eph/contacts")?.let {
            val q = plain(r.query["search"])
            val list = o.contacts.filter { r.query["kind"] == null || it.s("kind") == r.query["kind"] }
                .filter { c -> q.isEmpty() || CONTACT_FIELDS.any { plain(c.s(it)).contains(q) } }
                .sortedBy { plain(it.s("name") ?: it.s("organization")) }
            return ok(j("ok" to true, "contacts" to list.drop(r.query["po"]?.toIntOrNull() ?: 0).take(r.query["pl"]?.toIntOrNull() ?: 50)))
        }
        at("POST", "eph/contacts/validate")?.let { return ok(j("ok" to true, "attributes" to checkContact(attributes(r.json)).info)) }
        at("PUT", "eph/contacts")?.let {
            val a = attributes(r.json)
            val check = checkContact(a)
            if (check.failed) return ok(j("ok" to false, "error" to "invalid_attributes", "attributes" to check.info))
            val contact = contact("c${next()}", a)
            o.contacts += contact
            return ok(j("ok" to true, "contact" to contact))
        }
        at("GET", "eph/contacts/*")?.let { (id) -> return o.contacts.find { it.s("id") == id }?.let { ok(j("ok" to true, "contact" to it)) } ?: notFound() }
        at("POST", "eph/contacts/*")?.let { (id) ->
            val index = o.contacts.indexOfFirst { it.s("id") == id }.takeIf { it >= 0 } ?: return notFound()
            val a = attributes(r.json)
            val check = checkContact(a)
            if (check.failed) return ok(j("ok" to false, "error" to "invalid_attributes", "attributes" to check.info))
            o.contacts[index] = contact(id, a)
            return ok(j("ok" to true, "contact" to o.contacts[index]))
        }
        at("DELETE", "eph/contacts/*")?.let { (id) -> return if (o.contacts.removeIf { it.s("id") == id }) ok(j("ok" to true)) else notFound() }

        at("POST", "eph/parcels/validate")?.let {
            val (check, products) = checkEph(attributes(r.json), false)
            return ok(j("ok" to true, "recent_iban" to o.recentIban, "attributes" to check.info, "products" to if (r.json.b("products") == true) products else null))
        }
        at("PUT", "eph/parcels")?.let {
            val a = attributes(r.json)
            val (check, products) = checkEph(a, true)
            if (check.failed) return ok(j("ok" to false, "error" to "invalid_attributes", "attributes" to check.info))
            return ok(j("ok" to true, "parcel" to ephJson(createEph(o, a, products.first { it.s("category") == a.s("category") }))))
        }
        at("GET", "eph/parcels")?.let {
            val q = plain(r.query["search"])
            val list = o.eph.filter { r.query["state"] == null || it.json.o("state")?.s("state") == r.query["state"] }
                .filter { e -> q.isEmpty() || listOf(e.json.s("barcode"), address(e.json.o("recipient")), address(e.json.o("sender"))).any { plain(it).contains(q) } }
            return ok(j("ok" to true, "parcels" to list.drop(r.query["po"]?.toIntOrNull() ?: 0).take(r.query["pl"]?.toIntOrNull() ?: 50).map { ephJson(it) }))
        }
        at("POST", "eph/parcels/payment")?.let {
            val session = sessions[r.json.o("params")?.s("session") ?: ""]?.takeIf { it.owner === o } ?: return ok(j("ok" to false, "error" to "not_found"))
            val sheet = session.eph.json.o("sheet")!!
            if (session.result == null) return ok(j("ok" to false, "error" to "pending", "parcel_id" to session.eph.id, "prepaid" to sheet.o("prepaid")))
            sessions.values.removeIf { it === session }
            val prepaid = sheet.o("prepaid")!!.apply { addProperty("state", "rejected"); remove("payment_url") }
            return ok(j("ok" to false, "error" to "not_paid", "parcel_id" to session.eph.id, "prepaid" to prepaid))
        }
        val ephId = path(r).getOrNull(2) ?: return notFound()
        val e = o.eph.find { it.id == ephId } ?: return notFound()
        val sheet = e.json.o("sheet")!!
        at("GET", "eph/parcels/*")?.let { return ok(j("ok" to true, "parcel" to ephJson(e))) }
        at("GET", "eph/parcels/*/document")?.let { return ephDocument(e, r.query["type"], r.query["format"], r.query["position"]) }
        at("GET", "eph/parcels/*/payment")?.let { return sheet.o("prepaid")?.let { ok(j("ok" to true, "prepaid" to it)) } ?: ok(j("ok" to false, "error" to "unavailable")) }
        at("PUT", "eph/parcels/*/payment")?.let {
            val state = sheet.o("prepaid")?.s("state")
            if (state != "ready" && state != "rejected" && state != "pending") return ok(j("ok" to false, "error" to "unavailable"))
            val itemId = r.json.s("reserve_item_id")
            if (sheet.o("prepaid")!!.a("reserve_items")!!.none { it.asJsonObject.s("id") == itemId }) return ok(j("ok" to false, "error" to "invalid_value"))
            val session = token()
            sessions[session] = Session(o, e)
            sheet.add("prepaid", prepaid(e.json.o("price")!!.d("amount")!!, "pending", itemId, "$root/pages/pay?session=$session"))
            return ok(j("ok" to true, "prepaid" to sheet.o("prepaid")))
        }
        at("POST", "eph/parcels/*/claims/validate")?.let {
            if (!canClaim(e)) return ok(j("ok" to false, "error" to "unavailable"))
            val a = attributes(r.json)
            return ok(j("ok" to true, "attributes" to checkClaim(e, a).info, "attachments" to claimAttachments(a.s("agenda"))))
        }
        at("PUT", "eph/parcels/*/claims")?.let {
            if (!canClaim(e)) return ok(j("ok" to false, "error" to "unavailable"))
            val a = r.parts["data"]?.firstOrNull()?.let { runCatching { JsonParser.parseString(String(it.data, Charsets.UTF_8)).asJsonObject }.getOrNull() } ?: attributes(r.json)
            if (checkClaim(e, a).failed) return ok(j("ok" to false, "error" to "invalid_attributes"))
            val limits = claimAttachments(a.s("agenda"))
            val files = r.parts["attachment"].orEmpty()
            if (files.size < limits.d("min_count")!! || files.size > limits.d("max_count")!! || files.any { it.data.size > limits.d("max_size")!! }) {
                return ok(j("ok" to false, "error" to "invalid_attachments"))
            }
            e.json.a("claims")!!.add(j("agenda" to a.s("agenda"), "number" to "RK%06d".format(next()), "state" to "received"))
            return ok(j("ok" to true))
        }
        return notFound()
    }

    private fun path(r: Req) = r.path.removePrefix(StubServer.API_PATH).trim('/').split('/')

    /** The app sends its attributes wrapped ({"attributes": {...}}); a bare object is read the same. */
    private fun attributes(body: JsonObject) = body.o("attributes") ?: body

    /** Per-field validation info: {value, error, options, max[, min]}; the fields present tell the app which to show. */
    private class Check(val a: JsonObject) {
        val info = JsonObject()
        var failed = false

        fun text(name: String, required: Boolean = false, max: Int = 100, pattern: Regex? = null, options: List<String>? = null) {
            val v = a.s(name)?.trim()?.takeIf { it.isNotEmpty() }
            put(name, j(
                "value" to v, "options" to options, "max" to max,
                "error" to when {
                    v == null -> if (required) "required" else null
                    v.length > max -> "too_long"
                    pattern != null && !pattern.matches(v) -> "invalid_format"
                    options != null && v !in options -> "invalid_value"
                    else -> null
                }
            ))
        }

        fun decimal(name: String, max: Double, required: Boolean = false, min: Double = 0.0, options: List<Double>? = null) {
            val v = a.d(name)
            put(name, j(
                "value" to v, "options" to options, "max" to max, "min" to min,
                "error" to when {
                    v == null -> if (required) "required" else null
                    v < min -> "too_low"
                    v > max -> "too_high"
                    options != null && v !in options -> "invalid_value"
                    else -> null
                }
            ))
        }

        fun flag(name: String) = put(name, j("value" to a.b(name)))

        fun put(name: String, field: JsonObject) {
            if (field.has("error")) failed = true
            info.add(name, field)
        }
    }

    private fun checkContact(a: JsonObject) = Check(a).apply {
        val kind = a.s("kind")
        val domestic = (a.s("country") ?: "SK") == "SK"
        text("kind", true, options = listOf("sender", "recipient"))
        text("name", a.s("organization").isNullOrBlank(), 50)
        text("organization", max = 50)
        text("street", kind == "sender", 60)
        text("city", kind == "sender", 40)
        text("zip", kind == "sender", 10, if (domestic) ZIP else null)
        text("country", options = countries)
        text("email", max = 60, pattern = EMAIL)
        text("phone", max = 20, pattern = PHONE)
        if (kind != "recipient") text("iban", max = 34, pattern = IBAN)
        text("note", max = 100)
    }

    private fun contact(id: String, a: JsonObject) = j("id" to id, *CONTACT_FIELDS.map { it to a.s(it)?.trim()?.takeIf { v -> v.isNotEmpty() } }.toTypedArray()).apply {
        if (!has("country")) addProperty("country", "SK")
    }

    /** The validation of a new sent parcel and the products (category, size, delivery, price) its attributes allow. */
    private fun checkEph(a: JsonObject, full: Boolean): Pair<Check, List<JsonObject>> {
        val kind = a.s("recipient_kind")
        val domestic = (a.s("recipient_country") ?: "SK") == "SK"
        val products = products(a, kind, domestic)
        val check = Check(a).apply {
            for (side in listOf("sender", "recipient")) {
                val atAddress = side == "sender" || kind == "address" || !domestic
                text("${side}_name", a.s("${side}_organization").isNullOrBlank(), 50)
                text("${side}_organization", max = 50)
                text("${side}_street", atAddress, 60)
                text("${side}_city", atAddress, 40)
                text("${side}_zip", atAddress, 10, if (side == "sender" || domestic) ZIP else null)
                text("${side}_country", options = if (side == "sender") listOf("SK") else countries)
                text("${side}_email", max = 60, pattern = EMAIL)
                text("${side}_phone", side == "recipient" && kind == "bbox", 20, PHONE)
            }
            text("recipient_kind", true, options = if (domestic) listOf("address", "post", "bbox") else listOf("address"))
            if (domestic && (kind == "post" || kind == "bbox")) {
                text("recipient_office_id", true, options = offices.filter { (it.s("type") == "pt") == (kind == "bbox") && "packages" in it.a("services").strings() }.map { it.s("id")!! })
            }
            text("payment_type", full, options = listOf("ol", "h"))
            decimal("weight", 30.0, a.s("payment_type") == "ol", options = WEIGHTS)
            val dims = a.a("dimensions")?.map { it.asDouble }
            put("dimensions", j("value" to dims, "error" to if (dims != null && (dims.size != 3 || dims.any { it <= 0 } || !fits(dims, listOf(100.0, 50.0, 50.0)))) "invalid_value" else null))
            decimal("insurance", 5000.0)
            flag("fragile")
            if (domestic) {
                if (kind == "address") flag("delivery_next_day")
                flag("delivery_addressee_only")
                text("cod_type", options = listOf("bdnu", "bdna"))
                val cod = a.s("cod_type") != null
                decimal("cod_amount", 5000.0, cod, 0.01)
                text("cod_iban", cod, 34, IBAN)
                text("cod_vsymbol", max = 10, pattern = Regex("\\d{1,10}"))
            }
            text("category", full, options = products.map { it.s("category")!! }.distinct())
        }
        return check to products
    }

    private fun fits(dims: List<Double>, box: List<Double>) = dims.sortedDescending().zip(box).all { (d, b) -> d <= b }

    private fun products(a: JsonObject, kind: String?, domestic: Boolean): List<JsonObject> {
        val weight = a.d("weight") ?: 0.0
        val dims = a.a("dimensions")?.map { it.asDouble }
        val deliveries = if (!domestic) listOf("address") else kind?.let { listOf(it) } ?: listOf("address", "post", "bbox")
        val chosen = listOfNotNull(
            "fragile".takeIf { a.b("fragile") == true }, "delivery_next_day".takeIf { a.b("delivery_next_day") == true },
            "addressee_only".takeIf { a.b("delivery_addressee_only") == true }, "cod".takeIf { a.s("cod_type") != null },
            "insurance".takeIf { (a.d("insurance") ?: 0.0) > 0 }
        )
        val list = deliveries.flatMap { delivery ->
            PRODUCTS.filter { pr -> weight <= pr.maxWeight && (dims == null || dims.size != 3 || fits(dims, pr.box)) && !(pr.category == "registered_letter" && delivery == "bbox") }.map { pr ->
                var price = pr.price + (DELIVERY_PRICES[delivery] ?: 0.0) + chosen.sumOf { s ->
                    if (s == "insurance") maxOf(0.5, (a.d("insurance") ?: 0.0) * 0.01) else SERVICE_PRICES[s] ?: 0.0
                }
                if (!domestic) price *= 3
                j("category" to pr.category, "size" to pr.size, "delivery" to delivery, "services" to pr.services, "featured" to false,
                    "price" to j("amount" to money(price), "final" to true, "vat" to "inc"))
            }
        }
        list.minByOrNull { it.o("price")!!.o("amount")!!.d("amount")!! }?.addProperty("featured", true)
        return list
    }

    private fun prepaid(price: Double, state: String, reserveItem: String?, paymentUrl: String?): JsonObject {
        val items = listOf(1.0, 1.2, 1.5).mapIndexed { i, m ->
            j("id" to "r$i", "multiplier" to m, "reserve" to money(price * (m - 1)), "total" to money(price * m), "default" to (i == 0))
        }
        val item = items.find { it.s("id") == reserveItem } ?: items[0]
        return j("state" to state, "price" to money(price), "vat" to "inc", "reserve_items" to items, "reserve" to item.get("reserve"), "total" to item.get("total"), "payment_url" to paymentUrl)
    }

    private fun createEph(o: Owner, a: JsonObject, product: JsonObject): Eph {
        val n = next()
        val kind = a.s("recipient_kind")
        val office = if (kind == "post" || kind == "bbox") office(a.s("recipient_office_id")) else null
        fun side(s: String) = j(
            "name" to a.s("${s}_name"), "organization" to a.s("${s}_organization"), "street" to a.s("${s}_street"), "city" to a.s("${s}_city"),
            "zip" to a.s("${s}_zip"), "phone" to a.s("${s}_phone"), "email" to a.s("${s}_email"), "country" to (a.s("${s}_country") ?: "SK")
        )
        val recipient = side("recipient").apply {
            office?.let { addProperty("street", it.s("name")); addProperty("city", it.s("city")); addProperty("zip", it.s("zip")) }
        }
        val price = product.o("price")!!.o("amount")!!.d("amount")!!
        val barcode = (if (product.s("category") == "registered_letter") "ER" else "EB") + "%09d".format(n) + "SK"
        val online = a.s("payment_type") == "ol"
        val chosen = product.a("services").strings().filter {
            when (it) {
                "fragile" -> a.b("fragile") == true
                "delivery_next_day" -> a.b("delivery_next_day") == true
                "addressee_only" -> a.b("delivery_addressee_only") == true
                "cod" -> a.s("cod_type") != null
                else -> (a.d("insurance") ?: 0.0) > 0
            }
        }
        val now = LocalDateTime.now(zone)
        val json = j(
            "id" to "e$n", "category" to product.s("category"), "state" to j("state" to "registered", "at" to stamp(now)),
            "sender" to side("sender"), "recipient" to recipient, "barcode" to barcode, "weight" to a.d("weight"),
            "insurance" to a.d("insurance")?.takeIf { it > 0 }?.let { money(it) },
            "cod" to a.s("cod_type")?.let { j("type" to it, "amount" to money(a.d("cod_amount") ?: 0.0), "iban" to a.s("cod_iban"), "vsymbol" to a.s("cod_vsymbol")) },
            "parts" to 1, "services" to chosen, "price" to money(price),
            "sheet" to j(
                "id" to "s$n", "ephid" to "EPH" + digits(8), "payment_type" to a.s("payment_type"), "num_parcels" to 1, "receipt_available" to true,
                "expiration_date" to date(today().plusDays(30)),
                "documents" to listOf(j("type" to "address_labels", "formats" to LABEL_SIZES.keys.toList()), j("type" to "receipt")),
                "prepaid" to if (online) prepaid(price, "ready", null, null) else null
            ),
            "events" to listOf(j("type" to "registered", "at" to stamp(now))),
            "hint" to if (online) j("title" to "unpaid", "text" to listOf("unpaid_1")) else j("title" to "handover", "text" to listOf("handover_1", "handover_2")),
            "reception_code" to digits(6), "track_url" to "$root/pages/track/$barcode", "claims" to JsonArray()
        )
        a.s("cod_iban")?.let { o.recentIban = it }
        return Eph("e$n", json, office?.s("id")).also { o.eph.add(0, it) }
    }

    /**
     * The post's part, which nothing plays here (the switch POST /_stub/move?parcel=ID or barcode): the sent parcel moves
     * on one state as the post handles it: registered -> accepted at the sender's post office -> transit -> retained at
     * the office or box it is sent to, or delivering to an address -> delivered; each step adds its event. Once accepted
     * (paid at the office) or paid online, its sheet lists an invoice. Null when there is no such parcel or no next state.
     */
    fun move(parcel: String): JsonObject? {
        val e = owners.values.flatMap { it.eph }.find { it.id == parcel || it.json.s("barcode") == parcel } ?: return null
        val p = e.json
        val posts = offices.filter { it.s("type") == "post" }
        val events = p.a("events")!!
        val (state, on) = when (p.o("state")?.s("state")) {
            "registered" -> "accepted" to (posts.find { it.s("zip") == p.o("sender")?.s("zip") } ?: posts.first()).s("id")
            "accepted" -> "transit" to null
            "transit" -> if (e.office != null) "retained" to e.office else "delivering" to posts.find { it.s("zip") == p.o("recipient")?.s("zip") }?.s("id")
            "retained", "delivering" -> "delivered" to events.last().asJsonObject.s("on")
            else -> return null
        }
        val now = stamp(LocalDateTime.now(zone))
        p.add("state", j("state" to state, "on" to on, "till" to if (state == "retained") date(today().plusDays(18)) else null, "at" to now))
        events.add(j("type" to state, "at" to now, "on" to on))
        val sheet = p.o("sheet")!!
        val documents = sheet.a("documents")!!
        if ((sheet.s("payment_type") == "h" || sheet.o("prepaid")?.s("state") in listOf("registered", "provided")) && documents.none { it.asJsonObject.s("type") == "invoice" }) {
            documents.add(j("type" to "invoice"))
        }
        return ephJson(e)
    }

    private fun canClaim(e: Eph) = e.json.a("claims")!!.none { it.asJsonObject.s("state") in listOf("received", "survey") }

    private fun ephJson(e: Eph) = e.json.copy().apply { addProperty("can_add_claim", canClaim(e)) }

    private fun ephDocument(e: Eph, type: String?, format: String?, position: String?): Reply {
        val doc = e.json.o("sheet")!!.a("documents")!!.map { it.asJsonObject }.find { it.s("type") == type } ?: return ok(j("ok" to false, "error" to "unavailable"))
        val p = e.json
        val lines = listOf(
            "Odosielatel / Sender: ${address(p.o("sender"))}", "Adresat / Recipient: ${address(p.o("recipient"))}",
            "Podacie cislo / Item number: ${p.s("barcode")}", "Kod podania / Posting code: ${p.s("reception_code")}",
            "Hmotnost / Weight: ${p.d("weight") ?: "-"} kg", "Cena / Price: ${p.o("price")?.d("amount")} EUR",
            "Dobierka / COD: ${p.o("cod")?.o("amount")?.d("amount") ?: "-"}", "Sluzby / Services: ${p.a("services").strings().joinToString()}"
        )
        val data = if (type == "address_labels") {
            val size = (format ?: "a4").takeIf { it in doc.a("formats").strings() } ?: return ok(j("ok" to false, "error" to "invalid_value"))
            val (w, h) = LABEL_SIZES[size]!!
            // The app's sheets: a4 holds 2 x 2 labels, a4l 3 x 8; position counts from 0 (the app sends its 1-based choice - 1).
            val (cols, rows) = when (size) { "a4" -> 2 to 2; "a4l" -> 3 to 8; else -> 1 to 1 }
            val place = (position ?: "0").toIntOrNull()?.takeIf { it in 0 until cols * rows } ?: return ok(j("ok" to false, "error" to "invalid_value"))
            pdf("Adresny stitok / Address label", lines, w, h, 30 + place % cols * w / cols, h - 40 - place / cols * h / rows)
        } else if (type == "invoice") pdf("Faktura / Invoice", listOf("Harok / Sheet: ${p.o("sheet")?.s("ephid")}") + lines)
        else pdf("Podaci listok / Proof of posting", lines + "Datum / Date: ${p.o("state")?.get("at")}")
        return ok(j("ok" to true, "document" to j("url" to file("$type-${p.s("barcode")}.pdf", data))))
    }

    private fun checkClaim(e: Eph, a: JsonObject) = Check(a).apply {
        val refund = a.s("refund_to") == "sender"
        val value = listOf(e.json.o("price")?.d("amount"), e.json.o("insurance")?.d("amount"), e.json.o("cod")?.o("amount")?.d("amount")).sumOf { it ?: 0.0 }
        text("agenda", true, options = agendas)
        text("description", true, 1000)
        text("represented", options = listOf("sender", "recipient"))
        text("org_id", max = 8, pattern = Regex("\\d{8}"))
        text("refund_to", true, options = listOf("sender", "none"))
        decimal("refund_amount", value, refund, 0.01)
        text("refund_account", refund, 34, IBAN)
        text("content_desc", a.s("agenda") == "damaged" || a.s("agenda") == "lost", 200)
        text("content_quantity", max = 4, pattern = Regex("\\d{1,4}"))
        flag("no_cn18")
    }

    private fun claimAttachments(agenda: String?) = j(
        "max_size" to MAX_FILE, "min_count" to if (agenda == "damaged") 1 else 0, "max_count" to 5,
        "hints" to when (agenda) {
            "damaged" -> listOf("photos", "receipt")
            "lost" -> listOf("invoice", "receipt")
            else -> listOf("receipt")
        }
    )

    // ---- plain pages of the outside services, and the stand-in's own switches

    private fun page(r: Req, name: String): Reply {
        val state = r.query["state"] ?: r.fields["state"]
        val account = accounts[authStates[state ?: ""] ?: ""]
        when {
            name == "signin" && r.method == "GET" -> return if (account == null) html("Sign in", "<p>This sign-in link has expired.</p>", 400) else signInForm(state!!, r.query["signup"] != null, null)
            name == "signin" -> {
                if (account == null) return html("Sign in", "<p>This sign-in link has expired.</p>", 400)
                if (r.fields["email"] != testUser.s("email") || r.fields["password"] != testUser.s("password")) return signInForm(state!!, false, "Wrong e-mail or password.")
                val code = token()
                grants[code] = Grant(state!!, account.apiKey, now())
                return redirect("$authReturn?code=$code&state=$state")
            }
            name == "account" -> return html("Account", if (account?.user == null) "<p>Not signed in.</p>" else "<p>Signed in as ${esc(account.user)}.</p>")
            name == "remove" && r.method == "GET" -> return html("Remove account", if (account?.user == null) "<p>Not signed in.</p>" else
                "<form method=\"post\"><input type=\"hidden\" name=\"state\" value=\"${esc(state)}\"><p>Remove the account ${esc(account.user)} and all its data?</p><button type=\"submit\">Remove</button></form>")
            name == "remove" -> {
                val user = account?.user ?: return html("Remove account", "<p>Not signed in.</p>", 400)
                owners.remove(user)
                accounts.values.removeIf { it.user == user }
                return html("Remove account", "<p>The account has been removed.</p>")
            }
            name == "pay" -> {
                val session = sessions[r.query["session"] ?: r.fields["session"] ?: ""] ?: return html("Payment", "<p>Unknown payment.</p>", 404)
                if (r.method == "GET") {
                    val total = session.eph.json.o("sheet")?.o("prepaid")?.o("total")?.d("amount")
                    return html("Payment", "<form method=\"post\"><input type=\"hidden\" name=\"session\" value=\"${esc(r.query["session"])}\"><p>Item ${esc(session.eph.json.s("barcode"))}: $total EUR</p><button type=\"submit\">Pay</button></form>")
                }
                session.result = "unpaid"
                return redirect("$paymentReturn?session=${r.fields["session"]}&result=unpaid")
            }
            name.startsWith("track/") -> {
                val events = knownParcels[name.removePrefix("track/")]?.a("events")?.map { it.asJsonObject }.orEmpty()
                return html(name.removePrefix("track/"), if (events.isEmpty()) "<p>No information yet.</p>" else
                    "<ul>" + events.joinToString("") { "<li>${eventTime(it.a("ago")).joinToString(".")} – ${esc(it.s("type"))} ${esc(it.s("on_label") ?: office(it.s("on"))?.s("name"))}</li>" } + "</ul>")
            }
            name.startsWith("article/") -> {
                val lang = r.query["lang"] ?: "sk"
                val item = dashboard.o(lang)?.a("blocks")?.flatMap { it.asJsonObject.a("items")?.map { i -> i.asJsonObject }.orEmpty() }
                    ?.find { it.s("content_url") == "pages/$name" } ?: return html("Not found", "", 404)
                return html(item.s("heading") ?: "", "<p>${esc(item.s("text"))}</p>")
            }
        }
        return html("Not found", "", 404)
    }

    private fun signInForm(state: String, signup: Boolean, error: String?) = html(
        if (signup) "Register" else "Sign in",
        (if (signup) "<p>Registration is closed here; sign in with the test account.</p>" else "") +
            (error?.let { "<p style=\"color:red\">${esc(it)}</p>" } ?: "") +
            "<form method=\"post\" action=\"/pages/signin\"><input type=\"hidden\" name=\"state\" value=\"${esc(state)}\">" +
            "<p><label>E-mail <input name=\"email\" value=\"${esc(testUser.s("email"))}\"></label></p>" +
            "<p><label>Password <input name=\"password\" type=\"password\"></label></p><button type=\"submit\">Sign in</button></form>" +
            "<p>Test account: ${esc(testUser.s("email"))} / ${esc(testUser.s("password"))}</p>",
        if (error != null) 401 else 200
    )

    private fun control(r: Req, name: String): Reply {
        if (name == "maintenance") {
            when (r.method) {
                "PUT", "POST" -> StubServer.maintenanceHtml = String(r.body, Charsets.UTF_8).ifBlank { "<html><body><h1>Maintenance</h1><p>The service is being updated.</p></body></html>" }
                "DELETE" -> StubServer.maintenanceHtml = null
            }
            return ok(j("maintenance" to (StubServer.maintenanceHtml != null)))
        }
        if (name == "codes") return ok(j(*codes.entries.map { it.key to it.value }.toTypedArray()))
        if (name == "move" && r.method == "POST") return move(r.query["parcel"] ?: "")?.let { ok(j("ok" to true, "parcel" to it)) } ?: ok(j("ok" to false, "error" to "unavailable"))
        return notFound()
    }

    private class Product(val category: String, val size: String, val price: Double, val maxWeight: Double, val box: List<Double>, val services: List<String>)

    companion object {
        private const val PAGE = 50
        private const val MAX_FILE = 5_242_880
        private val BARCODE = Regex("\\p{Upper}{2}\\d{9}\\p{Upper}{2}")
        private val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
        private val PHONE = Regex("\\+?\\d{9,15}")
        private val ZIP = Regex("\\d{3} ?\\d{2}")
        private val IBAN = Regex("[A-Z]{2}\\d{2}[A-Z0-9]{10,30}")
        private val REDIRECTS = listOf("PNA", "PNP", "PNB")
        private val GOODS = listOf("commercial", "commercial_lv", "non_commercial")
        private val WEIGHTS = listOf(0.5, 1.0, 2.0, 5.0, 10.0, 15.0, 20.0, 30.0)
        private val CONTACT_FIELDS = listOf("kind", "name", "organization", "street", "city", "zip", "country", "email", "phone", "iban", "note")
        private val DELIVERY_PRICES = mapOf("post" to -0.4, "bbox" to -0.6)
        private val SERVICE_PRICES = mapOf("fragile" to 1.0, "delivery_next_day" to 2.0, "addressee_only" to 0.8, "cod" to 1.2)
        private val PARCEL_SERVICES = listOf("insurance", "cod", "fragile", "delivery_next_day", "addressee_only")
        private val PRODUCTS = listOf(
            Product("registered_letter", "S", 2.10, 0.5, listOf(35.0, 25.0, 3.0), listOf("addressee_only", "cod")),
            Product("parcel_s", "S", 3.90, 2.0, listOf(35.0, 25.0, 10.0), PARCEL_SERVICES),
            Product("parcel_m", "M", 5.50, 10.0, listOf(50.0, 35.0, 30.0), PARCEL_SERVICES),
            Product("parcel_l", "L", 8.90, 30.0, listOf(100.0, 50.0, 50.0), PARCEL_SERVICES)
        )
        /** Page sizes of the address-label formats in PDF points. */
        private val LABEL_SIZES = linkedMapOf(
            "a4" to (595 to 842), "a4l" to (842 to 595), "a6" to (298 to 420), "c5" to (649 to 459),
            "c5d" to (649 to 459), "c6" to (459 to 323), "dl" to (624 to 312)
        )
    }
}
