package app.model.storage

/**
 * The device a user signed in on, stored at deviceProfiles/{ANDROID_ID}. Every property has a
 * default, so Firestore can build this with the no-arg constructor.
 */
class DeviceProfile {
    var uniqueId: String? = null
    var deviceModel: String? = null
    var deviceManufacturer: String? = null
    var installer: String = ""
    var country: String? = null
    var rooted: Boolean = false
    var versionCode: Int = 0
}
