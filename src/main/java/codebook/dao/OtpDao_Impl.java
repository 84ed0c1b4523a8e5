/*
 * Holds a single interface constant, otpCache, which is fixed at null.
 */
package codebook.dao;

/**
 * The Room-generated implementation type of OtpDao, which OtpDao itself is. The entity binders read
 * otpCache through it and do not use the value.
 */
public interface OtpDao_Impl {
    Object otpCache = null;
}
