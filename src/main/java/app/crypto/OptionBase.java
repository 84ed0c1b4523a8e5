/*
 * Abstract BaseOption subclass adding no members; OptionKind extends it.
 */
package app.crypto;

import app.option.BaseOption;

public abstract class OptionBase extends BaseOption {
}
