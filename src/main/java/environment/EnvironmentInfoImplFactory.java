package environment;

import dagger.internal.Factory;

public final class EnvironmentInfoImplFactory implements Factory<EnvironmentInfoImpl> {
    public EnvironmentInfoImplFactory() {
    }

    public static EnvironmentInfoImplFactory create() {
        return new EnvironmentInfoImplFactory();
    }

    @Override
    public EnvironmentInfoImpl get() {
        return new EnvironmentInfoImpl();
    }
}
