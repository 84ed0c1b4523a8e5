/*
 * Lists the two backup kinds, automatic and manual; each carries a numeric value and a label equal
 * to its constant name.
 */
package dev.galletix.codebook.model.enu;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * 备份类型
 * @property value value
 * @property desc 描述
 */
public enum BackupType {
    ///自动
    AUTO(0,"AUTO"),
    ///手动
    MANUAL(1,"MANUAL");

    private final int value;
    private final String desc;
    /**
     * entries is built once from values() in declaration order.
     */
    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    private BackupType(int type, String s) {
        this.value = type;
        this.desc = s;
    }

    public static EnumEntries getEntries() {
        return entries;
    }

    public final String getDesc() {
        return desc;
    }

    public final int getValue() {
        return value;
    }
}
