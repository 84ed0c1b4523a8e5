package app.autofill3

import app.account.CodeBookSearchViewModel
import codebook.dao.IdentityDao
import kotlinx.coroutines.withContext

class AppStartCoroutine(private val viewModel: IdentityDao) {
    suspend fun run() {
        // Throws ClassCastException unless insertAdapter is a CodeBookSearchViewModel.
        withContext((viewModel.insertAdapter as CodeBookSearchViewModel).stateFlow) {
            appStartBlock(viewModel)
        }
    }
}
