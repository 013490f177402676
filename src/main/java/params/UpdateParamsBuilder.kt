package params

/** A billing flow's subscription update settings. */
class UpdateParamsBuilder {
    @JvmField
    var enabled: Boolean = false
}
