/*
 * Fetches the issues of one publication through hand-written Apollo adapters. Unlike the catalog
 * queries, it sends only publicationId and no app, device or account context. Reading goes from
 * DataAdapter to a list of IssueAdapter objects, each holding one PublicationAdapter object. Each
 * adapter stores values in slots by their selectName index and asserts every slot with !!, so any
 * missing field throws. The response names in the adapters must stay in step with the field list
 * in OPERATION_DOCUMENT.
 */
package com.raltalor.purple.android.catalog

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj
import issues.Issue

/**
 * The issues of a publication, with where their content is fetched from.
 */
class IssuesQuery(val publicationId: String) : Query<IssuesQuery.Data> {

    override fun id(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * The name matches $publicationId in the document; the ID! value is sent as a JSON string.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("publicationId")
        StringAdapter.toJson(writer, customScalarAdapters, publicationId)
    }

    /**
     * obj() handles the begin and end of the data object around DataAdapter.
     */
    override fun adapter(): Adapter<Data> = DataAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Query").build()).build()

    data class Data(val issues: List<Issue>) : Query.Data

    private object DataAdapter : Adapter<Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            var issues: List<Issue>? = null
            // Reads the list whenever the next listed name is issues; any other result ends the
            // loop.
            while (reader.selectName(listOf("issues")) == 0) {
                issues = IssueAdapter.obj().list().fromJson(reader, customScalarAdapters)
            }
            // Throws when the response carries no issues field.
            return Data(issues!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
            writer.name("issues")
            IssueAdapter.obj().list().toJson(writer, customScalarAdapters, value.issues)
        }
    }

    private object IssueAdapter : Adapter<Issue> {
        /**
         * The order ties indexes 0 to 2 to the string slots (id, name, contentUrl) and index 3 to
         * publication.
         */
        private val RESPONSE_NAMES = listOf("id", "name", "contentUrl", "publication")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Issue {
            // There are three slots for the string fields; publication is held separately because
            // it is an object.
            val values = arrayOfNulls<String>(3)
            var publication: Issue.Publication? = null
            while (true) {
                when (val index = reader.selectName(RESPONSE_NAMES)) {
                    // The selectName index is used directly as the slot index.
                    0, 1, 2 -> values[index] = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> publication = PublicationAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // The Issue constructor takes contentUrl last, after publication, so values[2] is
            // passed in the fourth position.
            return Issue(values[0]!!, values[1]!!, publication!!, values[2]!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Issue) {
            // Each name is taken from RESPONSE_NAMES by the same index, so this list's order must
            // match the first three names there.
            listOf(value.id, value.name, value.contentUrl).forEachIndexed { index, text ->
                writer.name(RESPONSE_NAMES[index])
                StringAdapter.toJson(writer, customScalarAdapters, text)
            }
            writer.name("publication")
            // The nested publication is written as an object under its own name.
            PublicationAdapter.obj().toJson(writer, customScalarAdapters, value.publication)
        }
    }

    private object PublicationAdapter : Adapter<Issue.Publication> {
        /**
         * Index 0 fills the id slot and index 1 the name slot.
         */
        private val RESPONSE_NAMES = listOf("id", "name")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Issue.Publication {
            val values = arrayOfNulls<String>(2)
            while (true) {
                when (val index = reader.selectName(RESPONSE_NAMES)) {
                    0, 1 -> values[index] = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Throws if either id or name is missing from the publication object.
            return Issue.Publication(values[0]!!, values[1]!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Issue.Publication) {
            writer.name("id")
            // Written in the same order as RESPONSE_NAMES.
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("name")
            StringAdapter.toJson(writer, customScalarAdapters, value.name)
        }
    }

    companion object {
        const val OPERATION_NAME: String = "Issues"

        /**
         * The fields selected here are exactly the response names read by IssueAdapter and
         * PublicationAdapter.
         */
        const val OPERATION_DOCUMENT: String =
            "query Issues(\$publicationId: ID!) { issues(publicationId: \$publicationId) { id name contentUrl publication { id name } } }"
    }
}
