// Stands in for CameraX's Config.Option (obfuscated name): the key of a config option.
package E

typealias c_2 = androidx.camera.core.impl.Config.Option<Any?>
