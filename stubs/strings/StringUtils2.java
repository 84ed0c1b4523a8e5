/** Stand-in name for kotlin.text.StringsKt helpers; same as text.StringUtils2. */
package strings;

public class StringUtils2 extends text.StringUtils2 {
}
