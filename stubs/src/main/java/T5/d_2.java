// Stands in for kotlin.coroutines.Continuation (obfuscated name): a continuation the code passes by hand.
package T5;

public interface d_2 extends kotlin.coroutines.Continuation<Object> {
}
