/*
 * Stands in for the catalog GraphQL server, the publisher's catalog API, which can't be had here.
 * A small HTTP server on this machine's loopback (an ephemeral port; the app reaches it through its
 * catalog endpoint URL setting) that executes the operations the app sends with graphql-java, against
 * the schema in catalog.graphqls, computing each answer from the request's variables and the data it
 * holds (catalog-data.json, or the data a test hands to start()). Operations that other parts of the
 * app send add their fields to the schema and, where an answer is more than the data's own fields,
 * a data fetcher here.
 */
package catalogserver

import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import graphql.ExecutionInput
import graphql.GraphQLContext
import graphql.GraphQLException
import graphql.GraphQL
import graphql.schema.Coercing
import graphql.schema.DataFetchingEnvironment
import graphql.schema.idl.TypeRuntimeWiring
import graphql.schema.GraphQLScalarType
import graphql.schema.idl.RuntimeWiring
import graphql.schema.idl.SchemaGenerator
import graphql.schema.idl.SchemaParser
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Locale
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

@Suppress("UNCHECKED_CAST")
class CatalogServer private constructor(private val data: MutableMap<String, Any?>) {

    private val graphQL = GraphQL.newGraphQL(
        SchemaGenerator().makeExecutableSchema(
            SchemaParser().parse(resource("catalog.graphqls")),
            RuntimeWiring.newRuntimeWiring()
                .type("Query") { it.dataFetcher("issues", ::issues) }
                .type("Mutation") { it.dataFetcher("assignLocalPurchases", ::assignLocalPurchases) }
                .type("Query", ::webBridgeQueries)
                .type("Query") { it.dataFetcher("catalogSync", ::catalogSync) }.scalar(longScalar)
                .build()
        )
    ).build()

    private val httpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
        createContext("/graphql", ::answer)
        createContext("/content/", ::content)
    }

    /** The endpoint URL to give the app's catalog endpoint setting. */
    val url: String
        get() = "http://${httpServer.address.address.hostAddress}:${httpServer.address.port}/graphql"

    fun stop() = httpServer.stop(0)

    private fun answer(exchange: HttpExchange) {
        val request = exchange.requestBody.reader().use { gson.fromJson(it, Map::class.java) } as Map<String, Any?>
        val result = synchronized(data) {
            graphQL.execute(
                ExecutionInput.newExecutionInput()
                    .query(request["query"] as String)
                    .operationName(request["operationName"] as String?)
                    .variables(request["variables"] as Map<String, Any?>? ?: emptyMap())
                    .root(data)
                    .build()
            )
        }
        val body = gson.toJson(result.toSpecification()).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(200, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    /** The issues of the publication the request names, each with its publication. */
    private fun issues(env: DataFetchingEnvironment): List<Map<String, Any?>> {
        val publication = list("publications").find { it["id"] == env.getArgument<String>("publicationId") }
            ?: return emptyList()
        return (publication["issues"] as List<Map<String, Any?>>).map { it + ("publication" to publication) }
    }

    /**
     * Serves an issue's content package, "/content/<issue id>.zip": a zip of the files that the
     * data's "contents" holds for the issue.
     */
    private fun content(exchange: HttpExchange) {
        val issueId = exchange.requestURI.path.removePrefix("/content/").removeSuffix(".zip")
        val files = (data["contents"] as Map<String, Map<String, String>>?)?.get(issueId)
        val body = ByteArrayOutputStream().also { bytes ->
            ZipOutputStream(bytes).use { zip ->
                files?.forEach { (name, text) ->
                    zip.putNextEntry(ZipEntry(name))
                    zip.write(text.toByteArray())
                }
            }
        }.toByteArray()
        exchange.sendResponseHeaders(if (files != null) 200 else 404, body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }

    private fun list(name: String) = data[name] as List<MutableMap<String, Any?>>

    /**
     * Assigns the purchases made on the request's device to the account of the request's account
     * token. ASSIGN refuses when some of them belong to another account, UNASSIGNED leaves those
     * alone, REASSIGN moves them too.
     */
    private fun assignLocalPurchases(env: DataFetchingEnvironment): Map<String, Any?> {
        val deviceId = env.getArgument<Map<String, Any?>>("deviceInfo")!!["deviceId"]
        val token = env.getArgument<Map<String, Any?>>("account")!!["accountAccessToken"]
        val mode = env.getArgument<String>("mode")
        val accountToken = list("accountTokens").find { it["token"] == token }
            ?: return failure("INVALID_ACCOUNT_TOKEN", "The account token is not known")
        if (accountToken["supported"] != true) {
            return failure("UNSUPPORTED_ACCOUNT_TOKEN", "Purchases can't be assigned to this kind of account")
        }
        val accountId = accountToken["accountId"]
        val purchases = list("localPurchases").filter { it["deviceId"] == deviceId }
        val ofOthers = purchases.filter { it["accountId"] != null && it["accountId"] != accountId }
        if (mode == "ASSIGN" && ofOthers.isNotEmpty()) {
            return failure("ASSIGNED_TO_OTHER_ACCOUNT", "${ofOthers.size} of the purchases belong to another account")
        }
        val assigned = if (mode == "REASSIGN") purchases else purchases - ofOthers.toSet()
        assigned.forEach { it["accountId"] = accountId }
        return mapOf("isSuccessful" to true, "error" to null, "message" to "${assigned.size} purchases assigned")
    }

    private fun failure(error: String, message: String) =
        mapOf("isSuccessful" to false, "error" to error, "message" to message)

    // The catalog web bridge's queries: publications and their products for a filter, an order
    // and a page, the products of a product id, the metadata.

    private fun webBridgeQueries(type: TypeRuntimeWiring.Builder): TypeRuntimeWiring.Builder = type
        .dataFetcher("publicationPage") { env ->
            var publications = list("publications").filter { matches(it, env.getArgument("filter")) }
            if (env.getArgument<Boolean>("hasAccess") == true) publications = publications.filter(accessible(env))
            if (env.getArgument<Boolean>("excludeOrphaned") == true) {
                publications = publications.filter { (it["issues"] as List<*>?).orEmpty().isNotEmpty() }
            }
            page(ordered(publications, env.getArgument("order")), env, ::publication)
        }
        .dataFetcher("publicationProducts") { env ->
            val publications = ordered(list("publications").filter { matches(it, env.getArgument("filter")) }, env.getArgument("order"))
            page(publications.flatMap { publication -> productsOf(publication) }, env) { it }
        }
        .dataFetcher("products") { env ->
            val product = list("products").find { it["productId"] == env.getArgument("productId") }
            val publication = list("publications").find { product != null && it["id"] == product["publicationId"] }
            mapOf(
                "inApp" to listOfNotNull(publication?.let { product?.takeIf { it["type"] == "IN_APP" }?.plus("publicationName" to publication["name"]) }),
                "subscription" to publication?.let { productsOf(it).filter { item -> item["type"] == "SUBSCRIPTION" } }.orEmpty(),
                "publication" to publication?.let(::publication)
            )
        }
        .dataFetcher("metadata") { mapOf("storefronts" to list("storefronts")) }

    /** Whether [publication] passes [filter]: all of AND, one of OR, and every field the filter names. */
    private fun matches(publication: Map<String, Any?>, filter: Map<String, Any?>?): Boolean {
        if (filter == null) return true
        val and = filter["AND"] as List<Map<String, Any?>>?
        val or = filter["OR"] as List<Map<String, Any?>>?
        val type = filter["type"] as Map<String, Any?>?
        val property = filter["properties"] as Map<String, Any?>?
        return (and == null || and.all { matches(publication, it) }) &&
            (or == null || or.any { matches(publication, it) }) &&
            listOf("id", "name", "language").all { passes(publication[it] as String?, filter[it] as Map<String, Any?>?) } &&
            (type?.get("value") == null || (publication["type"] == type["value"]) != (type["negated"] == true)) &&
            (property == null || propertiesOf(publication).any {
                it["key"] == property["key"] && passes(it["value"] as String?, property["value"] as Map<String, Any?>)
            })
    }

    /** Whether [actual] passes a value filter: equal to its value, or holding it for CONTAINS; negated inverts. */
    private fun passes(actual: String?, filter: Map<String, Any?>?): Boolean {
        if (filter == null) return true
        val value = filter["value"] as String?
        val hit = when (filter["operation"]) {
            "CONTAINS" -> value != null && actual?.contains(value, ignoreCase = true) == true
            else -> actual == value
        }
        return hit != (filter["negated"] == true)
    }

    private fun ordered(publications: List<Map<String, Any?>>, order: Map<String, Any?>?): List<Map<String, Any?>> {
        val byProperty = order?.get("property") as Map<String, Any?>?
        val sorted = if (byProperty == null) {
            publications.sortedBy { it["name"] as String }
        } else {
            val values = publications.associateWith { p -> propertiesOf(p).find { it["key"] == byProperty["key"] }?.get("value") as String? }
            if (byProperty["valueType"] == "NUMBER") publications.sortedBy { values[it]?.toDoubleOrNull() } else publications.sortedBy { values[it] }
        }
        val direction = (byProperty ?: order?.get("name") as Map<String, Any?>?)?.get("direction")
        return if (direction == "DESC") sorted.reversed() else sorted
    }

    /** The publications the request's account or device bought a product of. */
    private fun accessible(env: DataFetchingEnvironment): (Map<String, Any?>) -> Boolean {
        val deviceId = env.getArgument<Map<String, Any?>>("deviceInfo")!!["deviceId"]
        val token = env.getArgument<Map<String, Any?>>("account")!!["accountAccessToken"]
        val accountId = list("accountTokens").find { it["token"] == token }?.get("accountId")
        val bought = list("localPurchases")
            .filter { it["deviceId"] == deviceId || (accountId != null && it["accountId"] == accountId) }
            .mapNotNull { purchase -> list("products").find { it["productId"] == purchase["productId"] }?.get("publicationId") }
            .toSet()
        return { it["id"] in bought }
    }

    private fun <T> page(items: List<T>, env: DataFetchingEnvironment, item: (T) -> Map<String, Any?>): Map<String, Any?> {
        val pageSize = env.getArgument<Int>("pageSize") ?: items.size
        val pageIndex = (env.getArgument<Int>("pageIndex") ?: 0).coerceAtLeast(0)
        val pageItems = if (pageSize > 0) items.drop(pageIndex * pageSize).take(pageSize) else emptyList()
        return mapOf("items" to pageItems.map(item), "pageIndex" to pageIndex, "pageSize" to pageSize, "totalCount" to items.size)
    }

    private fun propertiesOf(publication: Map<String, Any?>) =
        list("publicationProperties").filter { it["publicationId"] == publication["id"] }

    private fun publication(publication: Map<String, Any?>) = publication + ("properties" to propertiesOf(publication))

    private fun productsOf(publication: Map<String, Any?>) =
        list("products").filter { it["publicationId"] == publication["id"] }.map { it + ("publicationName" to publication["name"]) }

    companion object {
        private val gson = GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).serializeNulls().create()

        private fun resource(name: String) =
            CatalogServer::class.java.getResourceAsStream(name)!!.reader().use { it.readText() }

        /** Starts a server that holds [dataJson], by default the catalog-data.json beside it. */
        fun start(dataJson: String = resource("catalog-data.json")): CatalogServer =
            CatalogServer(gson.fromJson(dataJson, Map::class.java) as MutableMap<String, Any?>)
                .apply { httpServer.start() }
    }

    // catalog synchronization

    /**
     * The catalog as the app stores it, for the request's device and account: the publications with
     * what catalogSync adds to them, their issues, a preview for the issues that have one, and the
     * content file of each. An issue is purchased when the account of the account token, or else the
     * device, holds a purchase of its product; an unknown account token is an error.
     */
    private fun catalogSync(env: DataFetchingEnvironment): Map<String, Any?> {
        val deviceId = env.getArgument<Map<String, Any?>>("deviceInfo")!!["deviceId"]
        val accountId = (env.getArgument<Map<String, Any?>>("account")!!["accountAccessToken"] as String?)?.let { token ->
            list("accountTokens").find { it["token"] == token }?.get("accountId")
                ?: throw GraphQLException("The account token is not known")
        }
        val sync = data["catalogSync"] as Map<String, Map<String, Map<String, Any?>>>
        val productIds = list("products").map { it["productId"] }
        val issues = mutableListOf<Map<String, Any?>>()
        val previews = mutableListOf<Map<String, Any?>>()
        val contents = mutableListOf<Map<String, Any?>>()
        val publications = list("publications").map { publication ->
            for (issue in publication["issues"] as List<Map<String, Any?>>) {
                val id = issue["id"] as String
                val more = sync.getValue("issues").getValue(id)
                val date = LocalDate.parse(issue["publicationDate"] as String).atStartOfDay().toInstant(ZoneOffset.UTC)
                val purchases = list("localPurchases").filter { it["productId"] == issue["productId"] }
                val purchasedBy = when {
                    accountId != null && purchases.any { it["accountId"] == accountId } -> "account"
                    purchases.any { it["deviceId"] == deviceId } -> "device"
                    else -> ""
                }
                issues += more - "preview" + mapOf(
                    "id" to id, "name" to issue["name"], "productId" to issue["productId"], "publicationDate" to date.toEpochMilli(),
                    "isPurchasable" to (issue["productId"] in productIds), "isPurchased" to purchasedBy.isNotEmpty(),
                    "purchasedBy" to purchasedBy, "isComingSoon" to date.isAfter(Instant.now()),
                    "properties" to gson.toJson(more["properties"]), "publicationId" to publication["id"]
                )
                contents += content("$id-content", issue["contentUrl"], more, issueId = id)
                val preview = more["preview"] as Map<String, Any?>? ?: continue
                previews += preview - "contentUrl" + mapOf("id" to "$id-preview", "issueId" to id, "publicationId" to publication["id"])
                contents += content("$id-preview-content", preview["contentUrl"], preview + ("type" to more["type"]), previewIssueId = "$id-preview")
            }
            val more = sync.getValue("publications").getValue(publication["id"] as String)
            publication.filterKeys { it in setOf("id", "name", "type") } + more + ("properties" to gson.toJson(more["properties"]))
        }
        return mapOf("publications" to publications, "issues" to issues, "previewIssues" to previews, "issueContents" to contents)
    }

    private fun content(id: String, url: Any?, of: Map<String, Any?>, issueId: String? = null, previewIssueId: String? = null) =
        mapOf("id" to id, "url" to url, "contentLength" to of["contentLength"], "type" to of["type"],
            "issueId" to issueId, "previewIssueId" to previewIssueId)
}

/** Long: the numbers that outgrow GraphQL's Int (lengths in bytes, dates in epoch milliseconds). */
private val longScalar = GraphQLScalarType.newScalar().name("Long").coercing(object : Coercing<Long, Long> {
    override fun serialize(dataFetcherResult: Any, graphQLContext: GraphQLContext, locale: Locale) =
        (dataFetcherResult as Number).toLong()
}).build()
