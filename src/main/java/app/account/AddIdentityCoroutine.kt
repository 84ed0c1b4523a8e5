/*
 * Adds an identity record as a suspend block. run builds an Identity from the form fields, with
 * the gender text parsed by SexEnum.parse, inserts it through the view model's repository, then
 * reruns the view model's search. The second constructor drops its continuation. Unlike the bank
 * card add, failures are caught and reported through the view model's state.
 */
package app.account

import app.tags.IdentityRepository
import app.vault.Identity
import dev.galletix.codebook.model.enu.SexEnum
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class AddIdentityCoroutine(
    private val viewModel: IdentityViewModel,
    private val gender: String,
    private val name: String,
    private val idNumber: String,
    private val birthDate: Long,
    private val address: String,
    private val issuingAuthority: String?,
    private val validPeriod: String?,
    private val tagId: Long,
    private val remark: String?
) : suspend (CoroutineScope) -> Unit {
    /** The Java callers' form, with the launching coroutine's continuation last. */
    constructor(viewModel: IdentityViewModel, gender: String, name: String, idNumber: String, birthDate: Long, address: String, issuingAuthority: String?, validPeriod: String?, tagId: Long, remark: String?, completion: Continuation<*>?) : this(viewModel, gender, name, idNumber, birthDate, address, issuingAuthority, validPeriod, tagId, remark)

    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * Parse, insert and search failures all end in IdentityError, with a fixed message when the
     * exception has none.
     */
    suspend fun run() {
        try {
            val repo = viewModel.repository as IdentityRepository
            // As with bank cards, the id is 0L and the two timestamps are separate clock reads.
            val identity = Identity(
                0L,
                name,
                idNumber,
                SexEnum.parse(gender),
                birthDate,
                address,
                issuingAuthority,
                validPeriod,
                tagId,
                remark,
                System.currentTimeMillis(),
                System.currentTimeMillis()
            )
            repo.insertIdentity(identity)
            // Reached only when the insert returned without throwing, so a failed insert never
            // triggers the search.
            viewModel.search("", 0L)
        } catch (e: Exception) {
            viewModel.state.value = IdentityError(e.message?: "添加失败")
        }
    }
}
