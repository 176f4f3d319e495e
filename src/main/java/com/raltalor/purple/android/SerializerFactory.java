package com.raltalor.purple.android;

import dagger.internal.Factory;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

public final class SerializerFactory implements Factory<Serializer> {
    public SerializerFactory() {
    }

    public static SerializerFactory create() {
        return new SerializerFactory();
    }

    @Override
    public Serializer get() {
        return new Persister();
    }
}
