/*
 * Defines a message carrying one int IV size, built on the same default-instance pattern as
 * IvSizeFormat. A static block creates and registers the shared default during class
 * initialization, newBuilder derives builders from it, and dynamicMethod maps method indexes to
 * field metadata, new instances, builders, the default or a lazily created parser.
 */
package app.keyformat;

import protobuf.DefaultMessageParser;
import protobuf.GeneratedMessage;
import protobuf.MessageParser;
import protobuf.RawMessageInfo;

public final class IvSizeParams extends GeneratedMessage {
    /**
     * Stays 0, the int default, unless setDefaultIvSize is called on this instance.
     */
    private int ivSize_;

    /** The IV size. */
    public final int getIvSize() {
        return ivSize_;
    }

    private static final IvSizeParams DEFAULT_INSTANCE;
    static {
        IvSizeParams defaultInstance = new IvSizeParams();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefault(IvSizeParams.class, defaultInstance);
    }

    /**
     * Sets the field of the given message to 16 in place; the default instance is affected only if
     * it is the argument, and null throws NullPointerException.
     */
    public static void setDefaultIvSize(IvSizeParams params) {
        params.ivSize_ = 16;
    }
    public static IvSizeParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static IvSizeParamsBuilder newBuilder() {
        // Casts whatever makeBuilder returns, so a different builder type would throw
        // ClassCastException here.
        return (IvSizeParamsBuilder) DEFAULT_INSTANCE.makeBuilder();
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // Only indexes 0 to 6 are handled; every other value reaches the throw after the switch.
        switch (protobuf.MethodOrdinals.indexOf(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[] {
                        "ivSize_"
                };
                String info = "";
                return new RawMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 3:
                return new IvSizeParams();
            case 4:
                return new IvSizeParamsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                MessageParser parser = PARSER;
                // The parser is created at most once: the re-read under the class lock catches a
                // parser stored by a racing thread, and volatile publishes it to unlocked readers.
                if (parser == null) {
                    synchronized (IvSizeParams.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new DefaultMessageParser();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }
    private static volatile MessageParser PARSER;
    public static final int IV_SIZE_FIELD_NUMBER = 1;
}
