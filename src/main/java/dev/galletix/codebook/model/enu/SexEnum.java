/*
 * Lists the two sex values, each with its stored number and its display text, plus a Kotlin
 * entries list in declaration order and a parse method that turns text into a constant.
 */
package dev.galletix.codebook.model.enu;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import app.parsing.SexParser;

/**
 * 性别
 *
 * Gender
 * @property type Int value stored in identities.gender
 * @property desc 描述 Description shown in the form
 */
public enum SexEnum {
    MALE(0, "男"),
    FEMALE(1, "女");

    /**
     * The list is built once from values(), so getEntries returns the same list on every call.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static final Companion Companion = new Companion();

    private final int type;
    private final String desc;

    SexEnum(int type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    /**
     * Matches desc ignoring case; anything else is MALE.
     */
    public static SexEnum parse(String desc) {
        // All the matching happens in SexParser; this method only forwards the text.
        return SexParser.parse(desc);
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
