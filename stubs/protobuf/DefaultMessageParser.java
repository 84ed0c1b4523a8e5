/** Stand-in name for GeneratedMessageLite.DefaultInstanceBasedParser (see MessageParser). */
package protobuf;

public class DefaultMessageParser implements MessageParser {
}
