/*
 * A single shared instance of this final BaseOption subclass, exposed as instance.
 */
package app.crypto;

import app.option.BaseOption;

public final class DefaultOption extends BaseOption {
    public static final DefaultOption instance = new DefaultOption();
}
