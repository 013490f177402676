// Stands in for CameraX's Config (obfuscated name), as ReadableConfig.getConfig returns it.
package E

typealias S_2 = B_2
