/*
 * Exposes a StorytellingComponent so that callers can obtain it for injection.
 */
package app.storytelling

interface StorytellingComponentProvider {

    fun getComponent(): StorytellingComponent
}
