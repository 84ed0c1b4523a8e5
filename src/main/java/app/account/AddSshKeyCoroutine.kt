package app.account

import app.parsing.SshKeyTypeParser
import app.tags.SshKeyRepository
import app.vault.SshKey
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * SSH密钥添加协程
 *
 * 专门用于处理SSH密钥的添加操作。
 *
 * @param viewModel SSH密钥ViewModel，用于访问仓库和状态
 * @param keyTypeText 密钥类型字符串
 * @param name 密钥名称
 * @param privateKey 私钥
 * @param publicKey 公钥
 * @param passphrase 密钥口令
 * @param host 服务器地址
 * @param username 用户名
 * @param tagId 标签ID
 * @param remark 备注
 */
class AddSshKeyCoroutine(
    private val viewModel: SshKeyViewModel,
    private val keyTypeText: String,
    private val name: String,
    private val privateKey: String,
    private val publicKey: String,
    private val passphrase: String?,
    private val host: String?,
    private val username: String?,
    private val tagId: Long,
    private val remark: String?
) : suspend (CoroutineScope) -> Unit {
    /** The Java callers' form, with the launching coroutine's continuation last. */
    constructor(viewModel: SshKeyViewModel, keyTypeText: String, name: String, privateKey: String, publicKey: String, passphrase: String?, host: String?, username: String?, tagId: Long, remark: String?, completion: Continuation<*>?) : this(viewModel, keyTypeText, name, privateKey, publicKey, passphrase, host, username, tagId, remark)

    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * 执行添加操作
     *
     * 这是协程的核心逻辑，负责创建新的SSH密钥并保存到数据库，然后刷新列表。
     */
    suspend fun run() {
        // The cast, parse, insert and refresh share this try block, so any of them failing leaves
        // the list unrefreshed.
        try {
            val repo = viewModel.repository as SshKeyRepository
            // The key type is parsed before anything is inserted, so bad type text throws before a
            // row is written.
            val keyType = SshKeyTypeParser.parse(keyTypeText)
            repo.insertSshKey(
                SshKey(
                    0L,
                    name,
                    privateKey,
                    publicKey,
                    keyType,
                    passphrase,
                    host,
                    username,
                    tagId,
                    remark,
                    System.currentTimeMillis(),
                    System.currentTimeMillis()
                )
            )
            viewModel.search("", 0)
        } catch (e: Exception) {
            // A failed add reports SshKeyError, because this model's states are the SshKey* types.
            viewModel.state.value = SshKeyError(e.message ?: "添加失败")
        }
    }
}
