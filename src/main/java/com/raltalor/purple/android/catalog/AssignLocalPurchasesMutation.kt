/*
 * Apollo mutation that sends the app, device and account inputs plus an assignment mode, and reads
 * back one result object. serializeVariables writes the variables that the document declares.
 * adapter parses the response's data object through DataAdapter into Data, and ResultAdapter reads
 * the nested result fields. The three shared inputs are written by writeCatalogContext, an
 * internal JsonWriter extension defined alongside the mutation.
 */
package com.raltalor.purple.android.catalog

import app.catalog.adapters.AccountInputAdapter
import app.catalog.adapters.AppInfoInputAdapter
import app.catalog.adapters.AssignLocalPurchasesErrorAdapter
import app.catalog.adapters.AssignmentModeAdapter
import app.catalog.adapters.DeviceInfoInputAdapter
import app.catalog.input.DeviceInfoInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.raltalor.purple.android.catalog.type.AssignLocalPurchasesError
import com.raltalor.purple.android.catalog.type.AssignmentMode
import inputs.AccountInput
import inputs.AppInfoInput

/**
 * Assigns the purchases made on a device to an account; the catalog answers whether it did, and
 * why not.
 */
class AssignLocalPurchasesMutation(
    val appInfo: AppInfoInput,
    val deviceInfo: DeviceInfoInput,
    val account: AccountInput,
    val mode: AssignmentMode,
) : Mutation<AssignLocalPurchasesMutation.Data> {

    /**
     * The operation name doubles as the id, so every instance has the same id whatever its
     * variables.
     */
    override fun id(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    /**
     * The names written must match the $ variables in OPERATION_DOCUMENT; mode follows the three
     * shared inputs.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.writeCatalogContext(customScalarAdapters, appInfo, deviceInfo, account)
        writer.name("mode")
        AssignmentModeAdapter.toJson(writer, customScalarAdapters, mode)
    }

    /**
     * obj wraps DataAdapter so that the reader enters and leaves the JSON object around its field
     * loop.
     */
    override fun adapter(): Adapter<Data> = DataAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", ObjectType.Builder("Mutation").build()).build()

    data class Data(
        val assignLocalPurchases: AssignLocalPurchases,
    ) : Mutation.Data

    data class AssignLocalPurchases(
        val isSuccessful: Boolean,
        val error: AssignLocalPurchasesError?,
        val message: String?,
    )

    private object DataAdapter : Adapter<Data> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
            var assignLocalPurchases: AssignLocalPurchases? = null
            while (true) {
                // Only index 0 is listed; any other result of selectName ends the loop.
                when (reader.selectName(listOf("assignLocalPurchases"))) {
                    0 -> assignLocalPurchases = ResultAdapter.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A response without this field fails here with a NullPointerException instead of
            // yielding partial Data.
            return Data(assignLocalPurchases = assignLocalPurchases!!)
        }

        /**
         * Writes the single field back, the inverse of fromJson.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
            writer.name("assignLocalPurchases")
            ResultAdapter.obj().toJson(writer, customScalarAdapters, value.assignLocalPurchases)
        }
    }

    private object ResultAdapter : Adapter<AssignLocalPurchases> {
        /**
         * Positions in this list are the indices that the when branches below test, so reordering
         * it means changing the branches too.
         */
        private val RESPONSE_NAMES = listOf("isSuccessful", "error", "message")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AssignLocalPurchases {
            var isSuccessful: Boolean? = null
            var error: AssignLocalPurchasesError? = null
            var message: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // BooleanAdapter does not accept null, so isSuccessful must be a JSON boolean.
                    0 -> isSuccessful = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    // nullable lets a JSON null through as a Kotlin null.
                    1 -> error = AssignLocalPurchasesErrorAdapter.nullable().fromJson(reader, customScalarAdapters)
                    2 -> message = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Example: {"isSuccessful": true, "error": null, "message": null} yields
            // AssignLocalPurchases(true, null, null). A missing isSuccessful throws
            // NullPointerException here, while a missing error or message just stays null.
            return AssignLocalPurchases(isSuccessful = isSuccessful!!, error = error, message = message)
        }

        /**
         * Writes all three names even when error or message is null, and emits JSON null for them.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AssignLocalPurchases) {
            writer.name("isSuccessful")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isSuccessful)
            writer.name("error")
            AssignLocalPurchasesErrorAdapter.nullable().toJson(writer, customScalarAdapters, value.error)
            writer.name("message")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.message)
        }
    }

    companion object {
        const val OPERATION_NAME: String = "AssignLocalPurchases"

        /**
         * Declares all four variables non-null and selects the same three result fields that
         * RESPONSE_NAMES reads.
         */
        const val OPERATION_DOCUMENT: String =
            "mutation AssignLocalPurchases(\$appInfo: AppInfoInput!, \$deviceInfo: DeviceInfoInput!, \$account: AccountInput!, \$mode: AssignmentMode!) { assignLocalPurchases(appInfo: \$appInfo, deviceInfo: \$deviceInfo, account: \$account, mode: \$mode) { isSuccessful error message } }"
    }
}

/** Writes the app, device and account inputs that every catalog operation sends. */
internal fun JsonWriter.writeCatalogContext(
    customScalarAdapters: CustomScalarAdapters,
    appInfo: AppInfoInput,
    deviceInfo: DeviceInfoInput,
    account: AccountInput,
) {
    // Uses name, so the writer must already be inside an open JSON object; each input is written
    // as a nested object by its obj-wrapped adapter.
    name("appInfo")
    AppInfoInputAdapter.obj().toJson(this, customScalarAdapters, appInfo)
    name("deviceInfo")
    DeviceInfoInputAdapter.obj().toJson(this, customScalarAdapters, deviceInfo)
    name("account")
    AccountInputAdapter.obj().toJson(this, customScalarAdapters, account)
}
