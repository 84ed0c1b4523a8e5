/** Stand-in name for GeneratedMessageLite: its dynamicMethod hands on to the message's R8-named OooOO0O(method ordinal). */
package com.google.crypto.tink.shaded.protobuf;

public abstract class OooOoOO_2 extends GeneratedMessageLite {
    /** registerDefaultInstance. */
    public static void OooOo0O(Class messageClass, OooOoOO_2 defaultInstance) {
        registerDefaultInstance(messageClass, defaultInstance);
    }

    /** parseFrom(defaultInstance, data, extensionRegistry). */
    public static OooOoOO_2 OooOo00(OooOoOO_2 defaultInstance, OooOO0_2 data, OooOOoo_2 extensionRegistry)
            throws Oooo00O_2 {
        try {
            return (OooOoOO_2) parseFrom(defaultInstance, data.bytes, extensionRegistry.registry);
        } catch (InvalidProtocolBufferException e) {
            throw new Oooo00O_2(e);
        }
    }

    /** createBuilder(), as the message's own builder stand-in. */
    public final OooOoO0_2 OooOO0() {
        return (OooOoO0_2) OooOO0O(4);
    }

    /** dynamicMethod by ordinal: 0 get/1 set memoized is-initialized, 2 message info, 3 new instance, 4 builder, 5 default, 6 parser. */
    public abstract Object OooOO0O(int methodToInvoke);

    @Override
    protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
        Object result = OooOO0O(method.ordinal());
        if (result instanceof OooooOO_2) {
            OooooOO_2 info = (OooooOO_2) result;
            return newMessageInfo(info.defaultInstance, info.info, info.objects);
        }
        if (result instanceof OooOoO0_2) {
            return ((OooOoO0_2) result).builder;
        }
        if (result instanceof OoooOoo_2) {
            return new DefaultInstanceBasedParser((OooOoOO_2) OooOO0O(5));
        }
        return result;
    }
}
