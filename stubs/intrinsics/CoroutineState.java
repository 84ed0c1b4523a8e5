/**
 * Stand-in name for kotlin.coroutines.intrinsics.CoroutineSingletons. Java cannot alias that enum
 * and the code declares locals of this type, so this is a look-alike: its COROUTINE_SUSPENDED is
 * not the runtime's marker (the real one is kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()).
 */
package intrinsics;

public enum CoroutineState {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED
}
