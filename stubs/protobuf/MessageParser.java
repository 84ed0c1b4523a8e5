/** Stand-in name for Parser as the messages cache it; GeneratedMessage hands on a DefaultInstanceBasedParser in its place. */
package protobuf;

public interface MessageParser {
}
