/** Stand-in name for ExtensionRegistryLite: hands on to the real one. */
package com.google.crypto.tink.shaded.protobuf;

public final class OooOOoo_2 {
    public final ExtensionRegistryLite registry;

    public OooOOoo_2(ExtensionRegistryLite registry) {
        this.registry = registry;
    }
}
