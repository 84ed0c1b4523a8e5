/*
 * Pairs each autofill keyword kind with its preference key and its display name: USERNAME uses the
 * key username, PASSWORD uses the key password.
 */
package dev.galletix.codebook.model.enu;

/**
 * 自动填充关键词类型
 *
 * Autofill keyword hint type
 * @property key SharedPreferences key of the hint set
 * @property displayName 名称 Display name
 */
public enum HintType {
    USERNAME("username", "用户名"),
    PASSWORD("password", "密码");

    private final String key;
    private final String displayName;

    HintType(String key, String displayName) {
        this.key = key;
        this.displayName = displayName;
    }

    public final String getKey() {
        return key;
    }

    public final String getDisplayName() {
        return displayName;
    }
}
