package app.account

import app.tags.IdentityRepository
import app.vault.Identity
import dev.galletix.codebook.model.enu.SexEnum

class AddIdentityCoroutine(
    private val viewModel: IdentityViewModel,
    private val gender: String,
    private val name: String,
    private val idNumber: String,
    private val birthday: Long,
    private val phone: String,
    private val address: String,
    private val email: String,
    private val userId: Long,
    private val remark: String
) {
    /**
     * Parse, insert and search failures all end in QueryError, with a fixed message when the
     * exception has none.
     */
    suspend fun run() {
        try {
            val repo = viewModel.repository as IdentityRepository
            val identity = Identity(
                id = 0L,
                name = name,
                idCardNumber = idNumber,
                gender = SexEnum.parse(gender),
                birthday = birthday,
                phoneNumber = phone,
                address = address,
                email = email,
                userId = userId,
                userInputRemark = remark,
                createdAtMillis = System.currentTimeMillis(),
                updatedAtMillis = System.currentTimeMillis()
            )
            repo.insertIdentity(identity)
            // Reloads the list only after the insert returns without throwing.
            viewModel.search("", 0L)
        } catch (e: Exception) {
            viewModel.state.value = QueryError(e.message?: "添加失败")
        }
    }
}
