package app.keyformat;

import com.google.crypto.tink.shaded.protobuf.OooOoO_2;
import com.google.crypto.tink.shaded.protobuf.OooOoOO_2;
import com.google.crypto.tink.shaded.protobuf.OoooOoo_2;
import com.google.crypto.tink.shaded.protobuf.OooooOO_2;

public final class IvSizeParams extends OooOoOO_2 {
    private int ivSize_;

    /** The IV size. */
    public final int getIvSize() {
        return ivSize_;
    }

    private static final IvSizeParams DEFAULT_INSTANCE;
    static {
        IvSizeParams defaultInstance = new IvSizeParams();
        DEFAULT_INSTANCE = defaultInstance;
        OooOoOO_2.OooOo0O(IvSizeParams.class, defaultInstance);
    }

    public static void setDefaultIvSize(IvSizeParams params) {
        params.ivSize_ = 16;
    }
    public static IvSizeParams getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static IvSizeParamsBuilder newBuilder() {
        return (IvSizeParamsBuilder) DEFAULT_INSTANCE.OooOO0();
    }

    @Override
    public final Object OooOO0O(int methodToInvoke) {
        switch (solver.MethodOrdinals.indexOf(methodToInvoke)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2: {
                Object[] objects = new Object[] {
                        "ivSize_"
                };
                String info = "";
                return new OooooOO_2(DEFAULT_INSTANCE, info, objects);
            }
            case 3:
                return new IvSizeParams();
            case 4:
                return new IvSizeParamsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6: {
                OoooOoo_2 parser = PARSER;
                if (parser == null) {
                    synchronized (IvSizeParams.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new OooOoO_2();
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
        }
        throw new UnsupportedOperationException();
    }
    private static volatile OoooOoo_2 PARSER;
    public static final int IV_SIZE_FIELD_NUMBER = 1;
}
