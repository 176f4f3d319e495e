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
import graphql.GraphQL
import graphql.schema.DataFetchingEnvironment
import graphql.schema.idl.RuntimeWiring
import graphql.schema.idl.SchemaGenerator
import graphql.schema.idl.SchemaParser
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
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

    companion object {
        private val gson = GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).serializeNulls().create()

        private fun resource(name: String) =
            CatalogServer::class.java.getResourceAsStream(name)!!.reader().use { it.readText() }

        /** Starts a server that holds [dataJson], by default the catalog-data.json beside it. */
        fun start(dataJson: String = resource("catalog-data.json")): CatalogServer =
            CatalogServer(gson.fromJson(dataJson, Map::class.java) as MutableMap<String, Any?>)
                .apply { httpServer.start() }
    }
}
