/*
 * Dagger factory for the Simple XML Serializer; each get returns a new Persister with default
 * settings.
 */
package com.raltalor.purple.android;

import dagger.internal.Factory;

import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

public final class SerializerFactory {
    public static Factory<Serializer> create() {
        return () -> new Persister();
    }
}
