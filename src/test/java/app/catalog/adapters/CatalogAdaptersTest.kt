/*
 * Checks the JSON that the Apollo input adapters write and the values that an enum adapter reads.
 * Inputs use Optional: an absent value leaves its key out, while Optional.present(null) writes an
 * explicit null, and required constructor arguments are always written. Each test serialises
 * through obj().toJsonString and compares the whole string, so key order matters as well as
 * values.
 */
package app.catalog.adapters

import app.catalog.input.PropertyListInput
import app.catalog.input.DeviceInfoInput
import app.catalog.input.OperationFilterInput
import app.catalog.input.PublicationTypeFilterInput
import app.catalog.input.ValueOperationFilterInput
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.jsonReader
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.toJsonString
import com.raltalor.purple.android.catalog.type.AssignmentMode
import com.raltalor.purple.android.catalog.type.DateOperation
import com.raltalor.purple.android.catalog.type.PropertyValueType
import com.raltalor.purple.android.catalog.type.SortDirection
import inputs.PublicationFilterInput
import inputs.PurchaseFilterInput
import inputs.PropertySortInput
import inputs.ValueInput
import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class CatalogAdaptersTest {
    @Test
    fun publicationFilterTreeLeavesAbsentKeysOutAndWritesPresentNulls() {
        // Only present fields appear in the output. The nested name filter writes operation as
        // null because it is present with null, and the OR entry does the same. The fields named
        // and and or are written as AND and OR.
        val filter = PublicationFilterInput(
            and = Optional.present(listOf(
                PublicationFilterInput(name = Optional.present(ValueOperationFilterInput(operation = Optional.present(null), value = Optional.present("Heft")))),
                PublicationFilterInput(or = Optional.present(null)),
            )),
            type = Optional.present(PublicationTypeFilterInput(negated = Optional.present(true))),
            issues = Optional.present(OperationFilterInput(operation = Optional.present(DateOperation.fromRawValue("GT")), value = "2024-01-01")),
        )
        // The expected string fixes the key order as well as the values, so an adapter that writes
        // its keys in another order fails here.
        assertEquals(
            """{"AND":[{"name":{"operation":null,"value":"Heft"}},{"OR":null}],"type":{"negated":true},"issues":{"operation":"GT","value":"2024-01-01"}}""",
            PublicationFilterInputAdapter.obj().toJsonString(filter),
        )
    }

    @Test
    fun purchaseFilterWrapsFlagsInValueObjects() {
        // A flag such as purchased goes in as a ValueInput and comes out as an object with a value
        // key, for example {"value":true}. PropertyListInput writes both its key and its value.
        val filter = PurchaseFilterInput(
            or = Optional.present(listOf(PurchaseFilterInput(purchased = Optional.present(ValueInput(true))))),
            hidden = Optional.present(null),
            properties = Optional.present(PropertyListInput("topic", ValueOperationFilterInput(negated = Optional.present(false)))),
        )
        assertEquals(
            """{"OR":[{"purchased":{"value":true}}],"hidden":null,"properties":{"key":"topic","value":{"negated":false}}}""",
            PurchaseFilterInputAdapter.obj().toJsonString(filter),
        )
    }

    @Test
    fun requiredFieldsAreAlwaysWritten() {
        // DeviceInfoInput takes plain strings rather than Optional values, so all five keys are
        // written.
        assertEquals(
            """{"deviceId":"d1","locale":"de_DE","platform":"android","deviceModel":"Pixel","deviceOs":"14"}""",
            DeviceInfoInputAdapter.obj().toJsonString(DeviceInfoInput("d1", "de_DE", "android", "Pixel", "14")),
        )
        // Enum values are built from raw strings and written back as those same strings.
        val sort = PropertySortInput(SortDirection.fromRawValue("ASC"), "date", PropertyValueType.fromRawValue("DATE"))
        assertEquals("""{"direction":"ASC","key":"date","valueType":"DATE"}""", PropertySortInputAdapter.obj().toJsonString(sort))
    }

    @Test
    fun enumReadsAndWritesRawValuesKeepingUnknownOnes() {
        // Reads one JSON string literal through the enum adapter, with no custom scalars.
        fun read(json: String) = AssignmentModeAdapter.fromJson(Buffer().writeUtf8(json).jsonReader(), CustomScalarAdapters.Empty)
        // A known raw value maps to the one enum constant, so identity holds.
        assertSame(AssignmentMode.REASSIGN, read("\"REASSIGN\""))
        // A raw value that matches no constant becomes UNKNOWN__ and keeps its raw text, which
        // toJsonString writes back unchanged.
        val unknown = read("\"LATER\"")
        assertEquals(AssignmentMode.UNKNOWN__::class, unknown::class)
        assertEquals("\"LATER\"", AssignmentModeAdapter.toJsonString(unknown))
    }
}
