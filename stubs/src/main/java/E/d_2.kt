// Stands in for CameraX's AutoValue_Identifier (obfuscated name), the value class
// Identifier.create(Object) makes: an Identifier wrapping the given value.
package E

import androidx.camera.core.impl.Identifier

class d_2(private val value: Any) : Identifier() {
    override fun getValue(): Any = value

    override fun equals(other: Any?): Boolean = other is Identifier && other.value == value

    override fun hashCode(): Int = value.hashCode() xor 1000003

    override fun toString(): String = "Identifier{value=$value}"
}
