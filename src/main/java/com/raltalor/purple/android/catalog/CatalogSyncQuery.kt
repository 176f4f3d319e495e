/*
 * Fetches the whole stored catalog in one GraphQL request and reads the response straight into the
 * database entity classes. The variables are only the app, device and account context. The
 * response passes from DataAdapter to CatalogSyncAdapter, which reads four lists with one
 * FieldsAdapter per entity. The query document is assembled from those same adapters' name lists,
 * so the fields requested and the fields read cannot drift apart. In each FieldsAdapter, the build
 * and fields lambdas address values by their position in its scalars list.
 */
package com.raltalor.purple.android.catalog

import app.catalog.input.DeviceInfoInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import com.raltalor.purple.android.catalog.db.catalog.CatalogIssueContentEntity
import com.raltalor.purple.android.catalog.db.catalog.CatalogIssueEntity
import com.raltalor.purple.android.catalog.db.catalog.CatalogPreviewIssueEntity
import com.raltalor.purple.android.catalog.db.catalog.CatalogPublicationEntity
import inputs.AccountInput
import inputs.AppInfoInput

/**
 * The whole catalog as the app stores it, as the catalog shows it to this app, device and account:
 * publications, their issues, the issues' previews and the content files of both.
 */
class CatalogSyncQuery(
    val appInfo: AppInfoInput,
    val deviceInfo: DeviceInfoInput,
    val account: AccountInput,
) : Query<CatalogSyncQuery.Data> {

    /**
     * The id is the plain operation name, not a hash of the document.
     */
    override fun id(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Writes only the three context variables that the document declares; this query has no
        // variables of its own.
        writer.writeCatalogContext(customScalarAdapters, appInfo, deviceInfo, account)
    }

    /**
     * obj() wraps DataAdapter so that the enclosing begin and end of the object are handled
     * outside FieldsAdapter, whose fromJson only walks the names.
     */
    override fun adapter(): Adapter<Data> = DataAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    /**
     * Holds the single root field of the response.
     */
    data class Data(
        val catalogSync: CatalogSync,
    ) : Query.Data

    /**
     * The property order matches positions 0 to 3 of CatalogSyncAdapter's name list, which its
     * build and fields lambdas rely on.
     */
    data class CatalogSync(
        val publications: List<CatalogPublicationEntity>,
        val issues: List<CatalogIssueEntity>,
        val previewIssues: List<CatalogPreviewIssueEntity>,
        val issueContents: List<CatalogIssueContentEntity>,
    )

    /**
     * Reads and writes an object field by field, each with its adapter; [build] makes the value from
     * the fields in their order, [fields] gives them back.
     */
    @Suppress("UNCHECKED_CAST")
    private class FieldsAdapter<T>(
        private val adapters: List<Pair<String, Adapter<*>>>,
        private val build: (List<Any?>) -> T,
        private val fields: (T) -> List<Any?>,
    ) : Adapter<T> {
        /**
         * Kept in the same order as adapters. selectName returns an index into this list, and
         * fromJson uses that index both for the adapter and for the value slot. The names are also
         * joined into the query document.
         */
        val names = adapters.map { it.first }

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T {
            // One slot per name. A name the response leaves out stays null, so a non-null cast in
            // build throws for it.
            val values = arrayOfNulls<Any?>(names.size)
            while (true) {
                // A negative index means no listed name is left in the object.
                val index = reader.selectName(names)
                if (index < 0) break
                // If a name appears twice, the later value overwrites the earlier one.
                values[index] = adapters[index].second.fromJson(reader, customScalarAdapters)
            }
            // build receives the values in names order. For example, it[0] is the first name
            // passed to scalars.
            return build(values.asList())
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T) {
            // zip pairs each name and adapter with the value at the same position. If fields
            // returns a shorter list, the trailing names are not written. Null values are written
            // as JSON nulls, not omitted.
            adapters.zip(fields(value)).forEach { (adapter, field) ->
                writer.name(adapter.first)
                (adapter.second as Adapter<Any?>).toJson(writer, customScalarAdapters, field)
            }
        }
    }

    private companion object {
        const val OPERATION_NAME: String = "CatalogSync"

        /**
         * Every scalar is read untyped with NullableAnyAdapter, so values arrive as plain strings,
         * booleans and numbers, and the build lambdas cast them.
         */
        fun scalars(vararg names: String) = names.map { it to NullableAnyAdapter }

        /**
         * Accepts any Number, because the reader may hand back an Int, a Long or a Double for the
         * same field. For example, 3 read as an Int gives 3L, and 2.0 gives 2. A null throws at
         * the cast.
         */
        val Any?.long get() = (this as Number).toLong()

        /**
         * The index used in build is the name's position here. For example, it[3] is
         * tocPageLabelsEnabled.
         */
        val PublicationAdapter = FieldsAdapter(
            scalars("id", "name", "type", "tocPageLabelsEnabled", "tocStyle", "properties"),
            { CatalogPublicationEntity(it[0] as String, it[1] as String, it[2] as String, it[3] as Boolean, it[4] as String, it[5] as String) },
            { listOf(it.id, it.name, it.type, it.tocPageLabelsEnabled, it.tocStyle, it.properties) },
        )

        /**
         * There are eighteen names, and this order must match both the constructor arguments in
         * build and the list returned by fields.
         */
        val IssueAdapter = FieldsAdapter(
            scalars("id", "version", "name", "alias", "externalId", "type", "contentLength", "publicationDate", "productId",
                "isPurchasable", "isPurchased", "purchasedBy", "isComingSoon", "deleteOnLogout",
                "forceContentPageShareEnabled", "contentShareIconDisabled", "properties", "publicationId"),
            {
                // version is narrowed from Long to Int, while contentLength and publicationDate
                // stay Long. alias, externalId and productId may be null; every other field must
                // be present.
                CatalogIssueEntity(it[0] as String, it[1].long.toInt(), it[2] as String, it[3] as String?, it[4] as String?,
                    it[5] as String, it[6].long, it[7].long, it[8] as String?, it[9] as Boolean, it[10] as Boolean,
                    it[11] as String, it[12] as Boolean, it[13] as Boolean, it[14] as Boolean, it[15] as Boolean,
                    it[16] as String, it[17] as String)
            },
            {
                // Same order as the names above, so each value is written under its own name.
                listOf(it.id, it.version, it.name, it.alias, it.externalId, it.type, it.contentLength, it.publicationDate,
                    it.productId, it.isPurchasable, it.isPurchased, it.purchasedBy, it.isComingSoon, it.deleteOnLogout,
                    it.forceContentPageShareEnabled, it.contentShareIconDisabled, it.properties, it.publicationId)
            },
        )

        /**
         * version is narrowed to Int, and contentLength stays Long.
         */
        val PreviewIssueAdapter = FieldsAdapter(
            scalars("id", "version", "contentLength", "issueId", "publicationId"),
            { CatalogPreviewIssueEntity(it[0] as String, it[1].long.toInt(), it[2].long, it[3] as String, it[4] as String) },
            { listOf(it.id, it.version, it.contentLength, it.issueId, it.publicationId) },
        )

        /**
         * issueId and previewIssueId are both nullable, because a content row belongs either to an
         * issue or to a preview issue.
         */
        val IssueContentAdapter = FieldsAdapter(
            scalars("id", "url", "contentLength", "type", "issueId", "previewIssueId"),
            { CatalogIssueContentEntity(it[0] as String, it[1] as String, it[2].long, it[3] as String, it[4] as String?, it[5] as String?) },
            { listOf(it.id, it.url, it.contentLength, it.type, it.issueId, it.previewIssueId) },
        )

        /**
         * obj().list() reads each field as a JSON array of objects. The casts are unchecked
         * because FieldsAdapter hands back a List<Any?>.
         */
        @Suppress("UNCHECKED_CAST")
        val CatalogSyncAdapter = FieldsAdapter(
            listOf("publications" to PublicationAdapter.obj().list(), "issues" to IssueAdapter.obj().list(),
                "previewIssues" to PreviewIssueAdapter.obj().list(), "issueContents" to IssueContentAdapter.obj().list()),
            { CatalogSync(it[0] as List<CatalogPublicationEntity>, it[1] as List<CatalogIssueEntity>,
                it[2] as List<CatalogPreviewIssueEntity>, it[3] as List<CatalogIssueContentEntity>) },
            { listOf(it.publications, it.issues, it.previewIssues, it.issueContents) },
        )

        /**
         * Reads the one root field, catalogSync, as an object.
         */
        val DataAdapter = FieldsAdapter(listOf("catalogSync" to CatalogSyncAdapter.obj()), { Data(it[0] as CatalogSync) }, { listOf(it.catalogSync) })

        /**
         * Declared after the adapters so that they are already initialised when their names are
         * joined here; moved above them, it would meet null adapters during companion
         * initialisation. Each selection set lists exactly the names its adapter reads, separated
         * by spaces, for example publications { id name type tocPageLabelsEnabled tocStyle
         * properties }.
         */
        val OPERATION_DOCUMENT: String =
            "query CatalogSync(\$appInfo: AppInfoInput!, \$deviceInfo: DeviceInfoInput!, \$account: AccountInput!) { catalogSync(appInfo: \$appInfo, deviceInfo: \$deviceInfo, account: \$account) { " +
                "publications { ${PublicationAdapter.names.joinToString(" ")} } issues { ${IssueAdapter.names.joinToString(" ")} } " +
                "previewIssues { ${PreviewIssueAdapter.names.joinToString(" ")} } " +
                "issueContents { ${IssueContentAdapter.names.joinToString(" ")} } } }"
    }
}
