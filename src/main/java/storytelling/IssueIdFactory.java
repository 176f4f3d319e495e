/*
 * Supplies the issue id that ContentLoaderModule holds, read on each call.
 */
package storytelling;

import dagger.internal.Factory;

public final class IssueIdFactory {
    public static Factory<String> create(ContentLoaderModule module) {
        return () -> module.provideIssueId();
    }
}
