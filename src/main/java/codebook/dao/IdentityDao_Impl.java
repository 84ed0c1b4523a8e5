/*
 * Holds a single interface constant, __sexEnumConverter, which is fixed at null for every reader.
 */
package codebook.dao;

/**
 * The Room-generated implementation type of IdentityDao, which IdentityDao itself is. The entity binders read
 * __sexEnumConverter through it and do not use the value.
 */
public interface IdentityDao_Impl {
    Object __sexEnumConverter = null;
}
