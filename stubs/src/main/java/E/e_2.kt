// Stands in for CameraX's SessionConfig.OutputConfig as its builder makes it (obfuscated name):
// the surface, the surfaces sharing it, the physical camera id, the surface group and the dynamic
// range; the mirror mode is left unspecified.
package E

import androidx.camera.core.DynamicRange
import androidx.camera.core.MirrorMode
import androidx.camera.core.impl.DeferrableSurface
import androidx.camera.core.impl.SessionConfig

class e_2(
    private val surface: DeferrableSurface,
    private val sharedSurfaces: List<DeferrableSurface>,
    private val physicalCameraId: String?,
    private val surfaceGroupId: Int,
    private val dynamicRange: DynamicRange,
) : SessionConfig.OutputConfig() {
    override fun getSurface(): DeferrableSurface = surface
    override fun getSharedSurfaces(): List<DeferrableSurface> = sharedSurfaces
    override fun getPhysicalCameraId(): String? = physicalCameraId
    override fun getMirrorMode(): Int = MirrorMode.MIRROR_MODE_UNSPECIFIED
    override fun getSurfaceGroupId(): Int = surfaceGroupId
    override fun getDynamicRange(): DynamicRange = dynamicRange
}
