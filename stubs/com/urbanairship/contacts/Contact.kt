// Stand-in for the Airship SDK's contact with its attribute and tag editors (not served here).
package com.urbanairship.contacts

import com.urbanairship.airshipLog

class Contact {

    /** Names the user. */
    fun identify(namedUserId: String?) = airshipLog("Named user: $namedUserId")

    fun editAttributes() = AttributeEditor()

    /** Edits tags in tag groups. */
    fun editTagGroups() = TagGroupsEditor()
}

class AttributeEditor {

    private val changes = mutableListOf<String>()

    fun removeAttribute(name: String) = apply { changes += "$name removed" }

    fun setAttribute(name: String, value: Int) = apply { changes += "$name=$value" }

    fun setAttribute(name: String, value: Long) = apply { changes += "$name=$value" }

    fun setAttribute(name: String, value: Float) = apply { changes += "$name=$value" }

    fun setAttribute(name: String, value: String) = apply { changes += "$name=$value" }

    /**
     * Only logs the collected changes, unlike the Airship SDK, whose editor applies them to the
     * contact.
     */
    fun apply() = airshipLog("Attributes: ${changes.joinToString()}")
}

class TagGroupsEditor {

    private val changes = mutableListOf<String>()

    fun addTag(group: String, tag: String) = apply { changes += "+$group:$tag" }

    fun removeTag(group: String, tag: String) = apply { changes += "-$group:$tag" }

    fun apply() = airshipLog("Tags: ${changes.joinToString()}")
}
