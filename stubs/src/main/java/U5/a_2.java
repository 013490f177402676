// Stands in for kotlin.coroutines.intrinsics.CoroutineSingletons (obfuscated name).
package U5;

public enum a_2 {
    COROUTINE_SUSPENDED,
    UNDECIDED,
    RESUMED
}
