/*
 * Holds a single interface constant, __sshKeyTypeEnumConverter, which is fixed at null for every
 * reader.
 */
package codebook.dao;

/**
 * The Room-generated implementation type of SshKeyDao, which SshKeyDao itself is. The entity binders read
 * __sshKeyTypeEnumConverter through it and do not use the value.
 */
public interface SshKeyDao_Impl {
    Object __sshKeyTypeEnumConverter = null;
}
