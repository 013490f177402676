// Stands in for CameraX's DynamicRange (obfuscated name).
package C

typealias x_2 = androidx.camera.core.DynamicRange
