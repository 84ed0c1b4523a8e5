package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

/**
 * Stand-in name for the lifecycle-ktx extensions: OooO0o = ViewModel.viewModelScope,
 * OooO0o0 = LifecycleOwner.lifecycleScope, OooO0oO = repeatOnLifecycle(STARTED).
 */
object OoooO0O_2 {
    @JvmStatic
    fun OooO0o(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    @JvmStatic
    fun OooO0o0(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    suspend fun OooO0oO(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit) =
        owner.repeatOnLifecycle(Lifecycle.State.STARTED, block)
}
