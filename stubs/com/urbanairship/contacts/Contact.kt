// Stand-in for the Airship SDK's contact with its attribute and tag editors (not served here).
package com.urbanairship.contacts

import com.urbanairship.airshipLog

class Contact {

    /** Names the user. */
    fun P(namedUserId: String?) = airshipLog("Named user: $namedUserId")

    /** Edits attributes. */
    fun E() = AttributeEditor()

    /** Edits tags in tag groups. */
    fun G() = TagGroupsEditor()
}

class AttributeEditor {

    private val changes = mutableListOf<String>()

    /** Removes the attribute. */
    fun d(name: String) = apply { changes += "$name removed" }

    fun g(name: String, value: Int) = apply { changes += "$name=$value" }

    fun h(name: String, value: Long) = apply { changes += "$name=$value" }

    fun f(name: String, value: Float) = apply { changes += "$name=$value" }

    fun i(name: String, value: String) = apply { changes += "$name=$value" }

    /** Applies the changes. */
    fun a() = airshipLog("Attributes: ${changes.joinToString()}")
}

class TagGroupsEditor {

    private val changes = mutableListOf<String>()

    /** Adds the tag to the group. */
    fun a(group: String, tag: String) = apply { changes += "+$group:$tag" }

    /** Removes the tag from the group. */
    fun f(group: String, tag: String) = apply { changes += "-$group:$tag" }

    /** Applies the changes. */
    fun d() = airshipLog("Tags: ${changes.joinToString()}")
}
