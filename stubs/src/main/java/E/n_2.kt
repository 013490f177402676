// Stands in for CameraX's ReadableConfig (obfuscated name and members): i getConfig, g the config it
// was made from.
package E

interface n_2 : B_2 {
    fun i(): S_2

    fun g(): B_2
}
