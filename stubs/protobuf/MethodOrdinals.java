/** Stand-in name for the switch map over GeneratedMessageLite.MethodToInvoke: ordinal to case index. */
package protobuf;

public final class MethodOrdinals {
    private MethodOrdinals() {
    }

    public static int indexOf(int methodOrdinal) {
        return methodOrdinal;
    }
}
