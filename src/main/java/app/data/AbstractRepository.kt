/*
 * Holds two untyped slots, listHolder and diskProvider, whose contents depend on the constructor
 * used, and each method casts them to the types it needs. On a differently built instance those
 * casts fail. Record writes go to a CodeBookDao, are logged, and then notify AutoBackupManager,
 * and companion bridges let Java callers run those suspend writes with their own continuation. The
 * buffer methods seal and open data ChaCha20-Poly1305 style, using the ChaCha20Base objects held
 * in the two slots. Other methods manage a broadcast receiver, a cache of menu wrappers, and the
 * pending signals of an Operation.
 */
package app.data

import android.app.Application
import android.content.Context
import android.content.IntentFilter
import android.view.MenuItem
import app.backup.AutoBackupManager
import app.crypto.CipherHelper
import codebook.dao.CodeBookDao
import androidx.collection.SimpleArrayMap
import primitive.ChaCha20Base
import com.google.zxing.FormatException
import com.google.zxing.NotFoundException
import fragment.Operation
import logging.Logger
import androidx.core.internal.view.SupportMenuItem
import results.ResultItem
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.core.os.CancellationSignal
import com.google.zxing.common.BitArray
import rss.GeneralAppIdDecoder
import com.google.crypto.tink.aead.internal.Poly1305
import util.CommonUtils
import androidx.appcompat.view.menu.MenuItemWrapperICS
import java.nio.ByteBuffer
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import java.nio.ByteOrder
import java.security.GeneralSecurityException
import java.security.InvalidKeyException
import java.security.MessageDigest
import javax.crypto.AEADBadTagException

/**
 * Shared base class with two general-purpose slots whose contents depend on the constructor used.
 */
abstract class AbstractRepository {
    /**
     * Holds a CipherHelper, a ResultItem list, a decoder, a CancellationSignal, a ReceiverHost, or
     * a lazily created menu-wrapper map; the buffer methods read it as a ChaCha20Base.
     */
    @JvmField
    var listHolder: Any? = null

    /**
     * Holds a DAO, a Context, a BitArray, an Operation, the ChangeReceiver made by
     * refreshReceiver, or the ChaCha20Base that the buffer methods use for encryption.
     */
    @JvmField
    var diskProvider: Any? = null

    /**
     * Record form: the suspend writes and queryByKey use the DAO, and the string methods use the
     * shared CipherHelper.
     */
    constructor(dao: CodeBookDao, application: Application) {
        diskProvider = dao
        listHolder = CipherHelper.instance
    }

    /**
     * Menu form: wrapMenuItem builds its wrappers with this context and creates its cache on first
     * use.
     */
    constructor(context: Context) {
        diskProvider = context
    }

    /**
     * Pre-fills the list: a count of 3 gives three fresh ResultItems, while 0 or a negative count
     * gives an empty list.
     */
    constructor(count: Int) {
        val items = ArrayList<ResultItem>()
        listHolder = items
        for (i in 0 until count) {
            items.add(ResultItem())
        }
    }

    constructor(source: BitArray) {
        diskProvider = source
        listHolder = GeneralAppIdDecoder(source)
    }

    constructor(operation: Operation, listener: CancellationSignal) {
        diskProvider = operation
        listHolder = listener
    }

    /**
     * diskProvider stays null until refreshReceiver registers a receiver.
     */
    constructor(host: ReceiverHost) {
        listHolder = host
    }

    constructor()

    /**
     * Each open method here throws UnsupportedOperationException unless a subclass overrides it.
     */
    open fun bindViewHolder(viewHolder: ViewHolder): Unit = throw UnsupportedOperationException()

    fun decryptString(encryptedData: String): String =
        (listHolder as CipherHelper).deserialize(encryptedData)

    @Throws(GeneralSecurityException::class)
    fun decryptBuffer(destination: ByteBuffer, source: ByteArray, token: ByteArray?): ByteArray {
        if (destination.remaining() < 16) throw GeneralSecurityException("ciphertext too short")
        val position = destination.position()
        val tag = ByteArray(16)
        destination.position(destination.limit() - 16)
        destination.get(tag)
        // Restores the start position and then trims the tag off the limit, so MAC and decryption
        // see only the ciphertext.
        destination.position(position)
        destination.limit(destination.limit() - 16)
        val auth = token ?: ByteArray(0)

        try {
            // Keystream block 0 under this nonce; its first 32 bytes become the one-time Poly1305
            // key.
            val keyBuffer = (listHolder as ChaCha20Base).chacha20Block(0, source)
            val macKey = ByteArray(32)
            keyBuffer.get(macKey)
            // MessageDigest.isEqual compares in constant time, and any failure in this block,
            // including key errors, leaves as AEADBadTagException.
            if (!MessageDigest.isEqual(Poly1305.computeMac(macKey, buildMacInput(auth, destination)), tag)) {
                throw GeneralSecurityException("invalid MAC")
            }
        } catch (e: GeneralSecurityException) {
            throw AEADBadTagException(e.toString())
        }

        // buildMacInput advanced destination to its limit by copying it, so it is rewound before
        // decrypting.
        destination.position(position)
        val cipher = diskProvider as ChaCha20Base
        val output = ByteBuffer.allocate(destination.remaining())
        cipher.process(source, output, destination)
        return output.array()
    }

    companion object {
        /**
         * The Java repositories' entry to the three suspend writes: runs the write with the
         * caller's continuation and returns its result or COROUTINE_SUSPENDED.
         */
        @JvmStatic
        fun insertRecord(repository: AbstractRepository, value: Any?, continuation: Continuation<*>): Any? =
            suspend { repository.insertRecord(value as Any) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Long>)

        /**
         * Same bridge as insertRecord, used for updateRecord's Int result.
         */
        @JvmStatic
        fun updateRecord(repository: AbstractRepository, value: Any?, continuation: Continuation<*>): Any? =
            suspend { repository.updateRecord(value as Any) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Int>)

        @JvmStatic
        fun deleteRecord(repository: AbstractRepository, value: Any?, continuation: Continuation<*>): Any? =
            suspend { repository.deleteRecord(value as Any) }.startCoroutineUninterceptedOrReturn(continuation as Continuation<Int>)

        /** Builds the MAC input: padded AAD, padded ciphertext, then both lengths (little-endian). */
        @JvmStatic
        fun buildMacInput(auth: ByteArray, payload: ByteBuffer): ByteArray {
            // Rounds up to a multiple of 16: 5 becomes 16, 16 stays 16, and 0 stays 0.
            val authPadLen = if (auth.size % 16 == 0) auth.size else auth.size + 16 - auth.size % 16
            val plainLen = payload.remaining()
            val plainPadLen = if (plainLen % 16 == 0) plainLen else plainLen + 16 - plainLen % 16
            val totalLen = plainPadLen + authPadLen

            // The extra 16 bytes hold two 8-byte lengths. With 5 bytes of AAD and 20 of
            // ciphertext, the padded sizes are 16 and 32, the total is 48, and the array is 64
            // bytes.
            val buffer = ByteBuffer.allocate(totalLen + 16).order(ByteOrder.LITTLE_ENDIAN)
            buffer.put(auth)
            // allocate zero-fills, so skipping ahead leaves zero padding after the AAD.
            buffer.position(authPadLen)
            // Moves payload's position to its limit, which is why callers reposition afterwards.
            buffer.put(payload)

            buffer.position(totalLen)
            buffer.putLong(auth.size.toLong())
            buffer.putLong(plainLen.toLong())

            return buffer.array()
        }
    }

    fun encryptString(data: String): String =
        (listHolder as CipherHelper).serialize(data)

    @Throws(GeneralSecurityException::class)
    fun encryptBuffer(destination: ByteBuffer, nonce: ByteArray, source: ByteArray, token: ByteArray?) {
        require(destination.remaining() >= source.size + 16) { "Given ByteBuffer output is too small" }

        val position = destination.position()
        val cipher = diskProvider as ChaCha20Base
        require(destination.remaining() >= source.size) { "Given ByteBuffer output is too small" }
        // Writes the ciphertext and advances destination's position by source.size.
        cipher.process(nonce, destination, ByteBuffer.wrap(source))

        destination.position(position)
        // Narrows the limit so buildMacInput reads from the ciphertext start up to the reserved
        // tag space.
        destination.limit(destination.limit() - 16)
        val authData = token ?: ByteArray(0)

        val keyBuffer = (listHolder as ChaCha20Base).chacha20Block(0, nonce)
        val macKey = ByteArray(32)
        keyBuffer.get(macKey)
        val tag = Poly1305.computeMac(macKey, buildMacInput(authData, destination))

        // buildMacInput left the position at the narrowed limit, so restoring the limit leaves
        // exactly 16 bytes for the tag.
        destination.limit(destination.limit() + 16)
        destination.put(tag)
    }

    @Throws(InvalidKeyException::class)
    open fun aesCmac(primitiveType: Int, memoryKey: ByteArray): ChaCha20Base = throw UnsupportedOperationException()

    @Throws(NotFoundException::class, FormatException::class)
    open fun readCachedValue(): String = throw UnsupportedOperationException()

    /**
     * Unregisters any current receiver, then re-registers one on the host's context with the
     * subclass filter, or stays unregistered if the filter has no actions.
     */
    fun refreshReceiver() {
        stopSync()
        val filter = createFilter()
        if (filter.countActions() == 0) {
            return
        }
        // stopSync has just set diskProvider to null, so this check always creates a fresh
        // ChangeReceiver.
        if (diskProvider as ChangeReceiver? == null) {
            diskProvider = ChangeReceiver(0, this)
        }
        (listHolder as ReceiverHost).context.registerReceiver(diskProvider as ChangeReceiver, filter)
    }

    open fun startSync(): Unit = throw UnsupportedOperationException()

    fun stopSync() {
        val receiver = diskProvider as ChangeReceiver?
        if (receiver != null) {
            // Android's unregisterReceiver throws IllegalArgumentException for a receiver that is
            // not registered. The slot is cleared either way.
            try {
                (listHolder as ReceiverHost).context.unregisterReceiver(receiver)
            } catch (e: IllegalArgumentException) {
                // The receiver was not registered.
            }
            diskProvider = null
        }
    }

    open fun prepareSchema(): Unit = throw UnsupportedOperationException()

    open fun getVersion(): Int = throw UnsupportedOperationException()

    /**
     * True when the view's state equals the operation's final state, or when neither is 2. For
     * example, states 1 and 3 give true, while 2 and 1 give false.
     */
    fun isViewVisible(): Boolean {
        val operation = diskProvider as Operation
        val view = operation.fragment.mView
        val viewState = CommonUtils.viewState(view)
        val finalState = operation.finalState
        return viewState == finalState || viewState != 2 && finalState != 2
    }

    /**
     * Wraps each SupportMenuItem once and returns the cached wrapper on later calls; any other
     * item is returned unchanged.
     */
    fun wrapMenuItem(menuItem: MenuItem): MenuItem {
        if (menuItem is SupportMenuItem) {
            if (listHolder as SimpleArrayMap<SupportMenuItem, MenuItem>? == null) {
                listHolder = SimpleArrayMap<SupportMenuItem, MenuItem>(0)
            }
            var wrapped = (listHolder as SimpleArrayMap<SupportMenuItem, MenuItem>).get(menuItem) as MenuItem?
            if (wrapped == null) {
                wrapped = MenuItemWrapperICS(diskProvider as Context, menuItem)
                (listHolder as SimpleArrayMap<SupportMenuItem, MenuItem>).put(menuItem, wrapped)
            }
            return wrapped
        }
        return menuItem
    }

    open fun flushPending(): Unit = throw UnsupportedOperationException()

    open fun releaseResources(): Unit = throw UnsupportedOperationException()

    /**
     * Completes the operation only when this call actually removed the signal and the set became
     * empty, so repeating the call does nothing.
     */
    fun removeObserver() {
        val operation = diskProvider as Operation
        val listener = listHolder as CancellationSignal
        val signals = operation.pendingSignals
        if (signals.remove(listener) && signals.isEmpty()) {
            operation.complete()
        }
    }

    /**
     * The backup notice runs only after the DAO call succeeds. Failures are logged and rethrown
     * without notifying AutoBackupManager.
     */
    open suspend fun deleteRecord(value: Any): Int {
        Logger.logDebug("删除记录")
        try {
            val result = (diskProvider as CodeBookDao).deleteRecord(value)
            Logger.logInfo("成功删除记录")
            AutoBackupManager.onDataChanged()
            return result
        } catch (e: Exception) {
            Logger.logErrorWithThrowable("删除记录失败", e)
            throw e
        }
    }

    /**
     * Returns the id from the DAO, logs it, and notifies the backup manager only on success.
     */
    open suspend fun insertRecord(value: Any): Long {
        Logger.logDebug("插入新记录")
        try {
            val id = (diskProvider as CodeBookDao).insertRecord(value)
            Logger.logInfo("成功插入记录: id=$id")
            AutoBackupManager.onDataChanged()
            return id
        } catch (e: Exception) {
            Logger.logErrorWithThrowable("插入记录失败", e)
            throw e
        }
    }

    /**
     * Follows the same log, delegate, and notify order as deleteRecord.
     */
    open suspend fun updateRecord(value: Any): Int {
        Logger.logDebug("更新记录")
        try {
            val result = (diskProvider as CodeBookDao).updateRecord(value)
            Logger.logInfo("成功更新记录")
            AutoBackupManager.onDataChanged()
            return result
        } catch (e: Exception) {
            Logger.logErrorWithThrowable("更新记录失败", e)
            throw e
        }
    }

    /** The entities matching keyword (in any searched column) and tag id (0 = every tag). */
    fun queryByKey(keyword: String, tagId: Long): Flow<List<*>> =
        (diskProvider as CodeBookDao).queryByKey(keyword, tagId)

    /** Adds an entity; the repositories that store it another way override this. */
    open suspend fun insert(value: Any): Any? = insertRecord(value)

    /** Saves a changed entity; the repositories that store it another way override this. */
    open suspend fun update(value: Any): Any? = updateRecord(value)

    open fun clearCache(): Unit = throw UnsupportedOperationException()

    open fun resetState(): Unit = throw UnsupportedOperationException()

    /**
     * refreshReceiver calls this, so a subclass must override it before receivers can be
     * registered.
     */
    open fun createFilter(): IntentFilter = throw UnsupportedOperationException()
}
