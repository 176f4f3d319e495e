/*
 * Supplies a new IssuePagerContentSource on each call from IssuePagerModule, which reads resources
 * through the Application. The pager's injector and view model factory downcast to this type.
 */
package storytelling;

import android.app.Application;

import app.storytelling.StorytellingContentSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StorytellingContentSourceFactory {
    public static Factory<StorytellingContentSource> create(IssuePagerModule module, Provider<Application> applicationProvider) {
        return () -> module.provideStorytellingContentSource(applicationProvider.get());
    }
}
