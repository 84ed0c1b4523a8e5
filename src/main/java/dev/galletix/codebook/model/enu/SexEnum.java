package dev.galletix.codebook.model.enu;

import o00O0Oo.OooO00o_2;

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

    private static final o00OOO0.OooO00o_2 entries = OooO00o_2.OooO0o(values());

    public static final Companion Companion = new Companion();

    private final int type;
    private final String desc;

    SexEnum(int type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public static o00OOO0.OooO00o_2 getEntries() {
        return entries;
    }

    /**
     * Matches desc ignoring case; anything else is MALE.
     */
    public static SexEnum parse(String desc) {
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
