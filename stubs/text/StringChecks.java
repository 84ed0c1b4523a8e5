/** Stand-in name for kotlin.text.StringsKt helpers; same as text.StringUtils2. */
package text;

public class StringChecks extends text.StringUtils2 {
}
