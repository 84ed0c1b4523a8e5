/*
 * Lists the two card types, each with its stored number and its display text, plus a Kotlin
 * entries list of the constants in declaration order.
 */
package dev.galletix.codebook.model.enu;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * 银行卡类型
 *
 * Bank card type
 * @property type Int value stored in bank_cards.card_type
 * @property desc 描述 Description shown in the form
 */
public enum CardTypeEnum {
    DEBIT_CARD(0, "借记卡"),
    CREDIT_CARD(1, "信用卡");

    /**
     * The list is built once from values(), so getEntries returns the same list on every call.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static final Companion Companion = new Companion();

    private final int type;
    private final String desc;

    CardTypeEnum(int type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final String getDesc() {
        return desc;
    }

    public final int getType() {
        return type;
    }

    public static final class Companion {
    }
}
