/** Stand-in name for GeneratedMessageLite.Builder: holds the default instance and a real builder for it. */
package com.google.crypto.tink.shaded.protobuf;

public abstract class OooOoO0_2 {
    /** The default instance (getDefaultInstanceForType). */
    public final OooOoOO_2 OooO0oO;
    public final GeneratedMessageLite.Builder builder;

    protected OooOoO0_2(OooOoOO_2 defaultInstance) {
        this.OooO0oO = defaultInstance;
        this.builder = new GeneratedMessageLite.Builder(defaultInstance) {
        };
    }

    /** clone(). */
    public final Object OooO0Oo_4() {
        return builder.clone();
    }
}
