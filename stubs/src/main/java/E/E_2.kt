// Stands in for CameraX's DeferrableSurface (obfuscated name).
package E

typealias E_2 = androidx.camera.core.impl.DeferrableSurface
