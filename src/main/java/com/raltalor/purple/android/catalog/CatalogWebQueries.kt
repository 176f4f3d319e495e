/*
 * Queries of the catalog web bridge: an abstract base plus four subclasses, each supplying a
 * document and its own variables. The base writes the shared context variables first, then the
 * subclass's variables, into the same variables object. On the response side, the base reads the
 * single root field untyped with NullableAnyAdapter and converts it through Gson into resultType,
 * so the catalog model classes need no Apollo adapters. The companion constants let every subclass
 * splice the same context variables, arguments and selection sets into its query text.
 */
package com.raltalor.purple.android.catalog

import app.catalog.adapters.PublicationOrderInputAdapter
import app.catalog.adapters.PublicationFilterInputAdapter
import app.catalog.input.DeviceInfoInput
import app.catalog.input.PublicationOrderInput
import catalogmodel.Metadata
import catalogmodel.Page
import catalogmodel.ProductItem
import catalogmodel.Products
import catalogmodel.Publication
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import inputs.AccountInput
import inputs.AppInfoInput
import inputs.PublicationFilterInput
import java.lang.reflect.Type

/**
 * A query of the catalog web bridge: it tells the catalog the app, the device and the account, as every
 * request does, writes its own variables with the input adapters, and reads its one root [field] into
 * the catalog model.
 */
abstract class CatalogWebQuery<T>(
    private val operationName: String,
    private val field: String,
    private val resultType: Type,
    private val appInfo: AppInfoInput,
    private val deviceInfo: DeviceInfoInput,
    private val account: AccountInput,
) : Query<CatalogWebQuery.Data<T>> {

    /**
     * Holds the root field already converted to T.
     */
    class Data<T>(val result: T) : Query.Data

    /**
     * The id is the operation name, not a document hash.
     */
    override fun id(): String = operationName

    override fun name(): String = operationName

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // The context comes first; the subclass's variables follow in the same object.
        writer.writeCatalogContext(customScalarAdapters, appInfo, deviceInfo, account)
        writeVariables(writer, customScalarAdapters)
    }

    /**
     * Implementations write the name and value of each of their own variables, matching the
     * variables declared in document(); MetadataQuery writes none.
     */
    protected abstract fun writeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters)

    /**
     * obj() wraps this adapter so the begin and end of the surrounding data object are handled
     * outside it.
     */
    override fun adapter(): Adapter<Data<T>> = object : Adapter<Data<T>> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data<T> {
            var result: Any? = null
            while (true) {
                // With a one-name list, 0 means the root field; any other result ends the loop. If
                // the field never appears, result stays null.
                when (reader.selectName(listOf(field))) {
                    0 -> result = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The untyped maps and lists are turned into a Gson tree and bound to resultType by
            // Gson. resultType is passed explicitly because T is erased at run time, which is why
            // the generic Page results come with a TypeToken.
            return Data(gson.fromJson(gson.toJsonTree(result), resultType))
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data<T>) {
            writer.name(field)
            // The reverse path serialises result with Gson and parses it back as Any, so numbers
            // are written as doubles. For example, a pageIndex of 2 comes out as 2.0.
            NullableAnyAdapter.toJson(writer, customScalarAdapters, gson.fromJson(gson.toJson(value.result), Any::class.java))
        }
    }.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    companion object {
        // One Gson instance is shared by all these queries.
        private val gson = Gson()

        // These are the three non-null context inputs that writeCatalogContext fills; they are
        // declared in every subclass document.
        const val CONTEXT_VARIABLES = "\$appInfo: AppInfoInput!, \$deviceInfo: DeviceInfoInput!, \$account: AccountInput!"
        // Passes the context variables to the root field of every subclass document.
        const val CONTEXT_ARGUMENTS = "appInfo: \$appInfo, deviceInfo: \$deviceInfo, account: \$account"
        // The selection set for a publication; properties is a nested list of key and value pairs.
        const val PUBLICATION_FIELDS = "id name type language properties { key value }"
        // The selection set for a product; ProductsQuery uses it for both its in-app and
        // subscription parts.
        const val PRODUCT_FIELDS = "productId type publicationId publicationName"
    }
}

/** The publications that pass [filter], in [order], one page of them. */
class PublicationPageQuery(
    appInfo: AppInfoInput,
    deviceInfo: DeviceInfoInput,
    account: AccountInput,
    val filter: PublicationFilterInput,
    val order: PublicationOrderInput?,
    val pageSize: Int?,
    val pageIndex: Int?,
    val hasAccess: Boolean,
    val excludeOrphaned: Boolean?,
) : CatalogWebQuery<Page<Publication>>("PublicationPage", "publicationPage",
    object : TypeToken<Page<Publication>>() {}.type, appInfo, deviceInfo, account) {

    // Every variable except the context is declared nullable. The names must match those written
    // by writeVariables.
    override fun document(): String =
        "query PublicationPage($CONTEXT_VARIABLES, \$filter: PublicationFilterInput, \$order: PublicationOrderInput, \$pageSize: Int, \$pageIndex: Int, \$hasAccess: Boolean, \$excludeOrphaned: Boolean) { publicationPage($CONTEXT_ARGUMENTS, filter: \$filter, order: \$order, pageSize: \$pageSize, pageIndex: \$pageIndex, hasAccess: \$hasAccess, excludeOrphaned: \$excludeOrphaned) { items { $PUBLICATION_FIELDS } pageIndex pageSize totalCount } }"

    override fun writeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Filter, order and page go first, exactly as PublicationProductsQuery writes them.
        writePublicationPage(writer, customScalarAdapters, filter, order, pageSize, pageIndex)
        writer.name("hasAccess")
        // hasAccess is always sent as a value, although the document declares it nullable.
        BooleanAdapter.toJson(writer, customScalarAdapters, hasAccess)
        writer.name("excludeOrphaned")
        // A null excludeOrphaned is sent as an explicit JSON null.
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, excludeOrphaned)
    }
}

/** The filter, order and page that the publication page and products queries both take. */
private fun writePublicationPage(
    writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, filter: PublicationFilterInput,
    order: PublicationOrderInput?, pageSize: Int?, pageIndex: Int?
) {
    writer.name("filter")
    // The filter is required and is written as an object through the generated input adapter.
    PublicationFilterInputAdapter.obj().toJson(writer, customScalarAdapters, filter)
    writer.name("order")
    // A null order is written as JSON null rather than left out.
    PublicationOrderInputAdapter.obj().nullable().toJson(writer, customScalarAdapters, order)
    writer.name("pageSize")
    // pageSize and pageIndex are likewise sent as explicit nulls when not given.
    NullableIntAdapter.toJson(writer, customScalarAdapters, pageSize)
    writer.name("pageIndex")
    NullableIntAdapter.toJson(writer, customScalarAdapters, pageIndex)
}

/** The products of the publications that pass [filter], in [order], one page of them. */
class PublicationProductsQuery(
    appInfo: AppInfoInput,
    deviceInfo: DeviceInfoInput,
    account: AccountInput,
    val filter: PublicationFilterInput,
    val order: PublicationOrderInput?,
    val pageSize: Int?,
    val pageIndex: Int?,
) : CatalogWebQuery<Page<ProductItem>>("PublicationProducts", "publicationProducts",
    object : TypeToken<Page<ProductItem>>() {}.type, appInfo, deviceInfo, account) {

    // Takes the same filter, order and page arguments as the publication page, but selects product
    // fields instead of publication fields.
    override fun document(): String =
        "query PublicationProducts($CONTEXT_VARIABLES, \$filter: PublicationFilterInput, \$order: PublicationOrderInput, \$pageSize: Int, \$pageIndex: Int) { publicationProducts($CONTEXT_ARGUMENTS, filter: \$filter, order: \$order, pageSize: \$pageSize, pageIndex: \$pageIndex) { items { $PRODUCT_FIELDS } pageIndex pageSize totalCount } }"

    // This query has no variables beyond the shared filter, order and page.
    override fun writeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writePublicationPage(writer, customScalarAdapters, filter, order, pageSize, pageIndex)
    }
}

/** The products that go with [productId]. */
class ProductsQuery(
    appInfo: AppInfoInput,
    deviceInfo: DeviceInfoInput,
    account: AccountInput,
    val productId: String,
) : CatalogWebQuery<Products>("Products", "products", Products::class.java, appInfo, deviceInfo, account) {

    /**
     * productId is the only non-null variable besides the context. The result has three parts:
     * in-app products, subscriptions and the publication.
     */
    override fun document(): String =
        "query Products($CONTEXT_VARIABLES, \$productId: String!) { products($CONTEXT_ARGUMENTS, productId: \$productId) { inApp { $PRODUCT_FIELDS } subscription { $PRODUCT_FIELDS } publication { $PUBLICATION_FIELDS } } }"

    override fun writeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("productId")
        // Written through StringAdapter, matching the String! declaration.
        StringAdapter.toJson(writer, customScalarAdapters, productId)
    }
}

/** The catalog's metadata. */
class MetadataQuery(
    appInfo: AppInfoInput,
    deviceInfo: DeviceInfoInput,
    account: AccountInput,
) : CatalogWebQuery<Metadata>("Metadata", "metadata", Metadata::class.java, appInfo, deviceInfo, account) {

    /**
     * Selects the storefronts, each with its publication ids.
     */
    override fun document(): String =
        "query Metadata($CONTEXT_VARIABLES) { metadata($CONTEXT_ARGUMENTS) { storefronts { id name publicationIds } } }"

    /**
     * Nothing is written beyond the context variables.
     */
    override fun writeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = Unit
}
