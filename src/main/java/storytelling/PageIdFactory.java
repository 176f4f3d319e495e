/*
 * Supplies ContentLoaderModule's page id, which may be null, on each call.
 */
package storytelling;

import dagger.internal.Factory;

public final class PageIdFactory {
    public static Factory<String> create(ContentLoaderModule module) {
        return () -> module.providePageId();
    }
}
