/*
 * Builds a new ContentResourceResolver on each call around the PurpleContentProvider fetched then.
 * The storytelling engine later takes its base URL from that provider.
 */
package storytelling;

import content.PurpleContentProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import storytellingresources.ContentResourceResolver;

public final class ContentResourceResolverFactory {
    public static Factory<ContentResourceResolver> create(IssuePagerModule module, Provider<PurpleContentProvider> contentFileResolverProvider) {
        return () -> new ContentResourceResolver(contentFileResolverProvider.get());
    }
}
