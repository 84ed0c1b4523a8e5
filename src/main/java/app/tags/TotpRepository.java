/*
 * Saves OTP accounts through AbstractRepository, encrypting the secret key before each insert or
 * update. The OtpDao is also kept in a field of its own so that incrementHotpUsage can call its
 * counter method directly, bypassing encryption because only the id is needed. The generic insert
 * and update overrides cast to OtpAccount and route to createTotp and updateTotp.
 */
package app.tags;

import app.data.AbstractRepository;

import android.app.Application;

import app.scanner.AppUtilsKt;

import codebook.dao.OtpDao;

import app.vault.OtpAccount;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * OTP仓库类，继承自AbstractRepository，用于处理TOTP相关的数据操作
 */
public final class TotpRepository extends AbstractRepository {

    /**
     * The same DAO is passed to super. It is kept here as OtpDao to reach incrementCounter, which
     * the base repository calls do not expose.
     */
    public final OtpDao totpDao;

    public TotpRepository(@NotNull OtpDao totpDao,@NotNull Application context) {
        super(totpDao, context);
        this.totpDao = totpDao;
        AppUtilsKt.logInfo("初始化 TotpRepository");
    }

    /**
     * Generic inserts go through createTotp, so the secret is always encrypted first.
     */
    @Override
    @Nullable
    public final Object insert(@NotNull Object t, @NotNull Continuation continuation) {
        return createTotp(((OtpAccount)t), continuation);
    }

    /**
     * Generic updates go through updateTotp; a wrong argument type throws ClassCastException.
     */
    @Override
    @Nullable
    public final Object update(@NotNull Object t, @NotNull Continuation continuation) {
        return updateTotp(((OtpAccount)t), continuation);
    }

    /**
     * 增加HOTP计数器
     * @param totpData HOTP数据信息实体
     * @param continuation 协程回调
     */
    public final Object incrementHotpUsage(
            @NotNull OtpAccount totpData,
            @NotNull Continuation<? super kotlin.Unit> continuation) {
        AppUtilsKt.logInfo("增加HOTP计数，Name：" + totpData.getAppName());
        // Only the id is read from totpData, so an entry whose secret is encrypted or stale still
        // works. The DAO call returns the suspension marker or its result directly.
        return totpDao.incrementCounter(totpData.getId(), continuation);
    }

    /**
     * 创建新的TOTP数据信息
     * @param totpData 要创建的TOTP数据信息实体
     * @param continuation 协程回调
     */
    public final Object createTotp(
            @NotNull OtpAccount totpData,
            @NotNull Continuation<? super OtpAccount> continuation) {
        AppUtilsKt.logInfo("创建TOTP数据信息，Name：" + totpData.getAppName());
        
        // getSecretKey() must be plain text. The copy on the next line passes 0 where updateTotp
        // passes the current time.
        String encryptedPrivateKey = encryptString(totpData.getSecretKey());
        return AbstractRepository.insertRecord(this, OtpAccount.copy(totpData, encryptedPrivateKey, 0, 0, 32759), continuation);
    }


    /**
     * 更新TOTP数据信息
     * @param totpData 要更新的TOTP数据信息实体
     * @param continuation 协程回调
     */
    public final Object updateTotp(
            @NotNull OtpAccount totpData,
            @NotNull Continuation<? super OtpAccount> continuation) {
        AppUtilsKt.logInfo("更新TOTP数据信息，Name：" + totpData.getAppName());
        
        String encryptedPrivateKey = encryptString(totpData.getSecretKey());
        // Re-encrypts the given secret, so callers must hand in the plain secret, not one read
        // back from storage. The copy carries System.currentTimeMillis().
        return AbstractRepository.updateRecord(this, OtpAccount.copy(totpData, encryptedPrivateKey,  System.currentTimeMillis(), 0, 30711),continuation);
    }


}
