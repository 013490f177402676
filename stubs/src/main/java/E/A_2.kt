// Stands in for CameraX's Config.OptionPriority (obfuscated name).
package E

typealias A_2 = androidx.camera.core.impl.Config.OptionPriority
