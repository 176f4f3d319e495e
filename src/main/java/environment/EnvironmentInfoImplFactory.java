/*
 * Builds a factory that creates a new EnvironmentInfoImpl per get().
 */
package environment;

import dagger.internal.Factory;

public final class EnvironmentInfoImplFactory {
    public static Factory<EnvironmentInfoImpl> create() {
        return () -> new EnvironmentInfoImpl();
    }
}
