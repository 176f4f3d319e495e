/*
 * Supplies ContentLoaderModule's publication id, read on each call.
 */
package storytelling;

import dagger.internal.Factory;

public final class PublicationIdFactory {
    public static Factory<String> create(ContentLoaderModule module) {
        return () -> module.providePublicationId();
    }
}
