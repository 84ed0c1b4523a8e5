/*
 * Holds a single size value that is fixed when the object is created.
 */
package cache;

/**
 * The holder the OTP DAO builds as its converter cache (size 20); no DAO method reads it.
 */
public final class SizedCache {
    public final int size;

    public SizedCache(int size) {
        this.size = size;
    }
}
