// Stands in for kotlinx.coroutines.CoroutineScope (obfuscated name).
package o6;

public interface B_2 extends kotlinx.coroutines.CoroutineScope {
}
