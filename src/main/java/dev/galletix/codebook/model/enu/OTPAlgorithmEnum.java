/*
 * Names the five HMAC hash choices for one-time passwords. Each pairs a numeric type from 0 to 4
 * in declaration order, a short label, and the Java Mac algorithm name stored in value.
 */
package dev.galletix.codebook.model.enu;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import app.parsing.NoOpHolder;

/**
 * OTPAlgorithmEnum
 *
 * @property type a Int value
 * @property desc description
 * @property value algorithm
 */
public enum OTPAlgorithmEnum {
    /**
     * The value strings are standard JCA algorithm names such as HmacSHA256, in the form
     * javax.crypto.Mac.getInstance accepts.
     */
    SHA1(0,"SHA1","HmacSHA1"),
    SHA224(1,"SHA224","HmacSHA224"),
    SHA256(2,"SHA256","HmacSHA256"),
    SHA384(3,"SHA384","HmacSHA384"),
    SHA512(4,"SHA512","HmacSHA512");

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    private final int type;
    private final String desc;
    private final String value;

    OTPAlgorithmEnum (int type,String desc,String value){
        this.type = type;
        this.desc = desc;
        this.value = value;
    }


    public static final NoOpHolder Companion = new NoOpHolder();

    public static EnumEntries getEntries() {
        return entries;
    }

    public final String getDesc() {
        return desc;
    }

    public final int getType() {
        return type;
    }

    public final String getValue() {
        return value;
    }
}
