/*
 * Stand-in for the storytelling engine's StorytellingState (the maker's renderer, not served): the
 * saved reading state of an issue, as string and long values by key, kept as bytes.
 */
package com.raltalor.purple.storytellingengine.android

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException

class StorytellingState {

    private val values = LinkedHashMap<String, Any>()

    fun putString(key: String, value: String) {
        values[key] = value
    }

    fun putLong(key: String, value: Long) {
        values[key] = value
    }

    operator fun contains(key: String) = key in values

    fun getLong(key: String, defaultValue: Long) = values[key] as? Long ?: defaultValue

    fun toByteArray(): ByteArray {
        val bytes = ByteArrayOutputStream()
        DataOutputStream(bytes).use { out ->
            out.writeInt(values.size)
            values.forEach { (key, value) ->
                out.writeUTF(key)
                if (value is Long) {
                    out.writeByte('L'.code)
                    out.writeLong(value)
                } else {
                    out.writeByte('S'.code)
                    out.writeUTF(value as String)
                }
            }
        }
        return bytes.toByteArray()
    }

    companion object {
        @Throws(IOException::class)
        fun fromByteArray(bytes: ByteArray): StorytellingState {
            val state = StorytellingState()
            DataInputStream(ByteArrayInputStream(bytes)).use { input ->
                repeat(input.readInt()) {
                    val key = input.readUTF()
                    when (input.readByte().toInt().toChar()) {
                        'L' -> state.putLong(key, input.readLong())
                        'S' -> state.putString(key, input.readUTF())
                        else -> throw IOException("Unknown value type for $key")
                    }
                }
            }
            return state
        }
    }
}
