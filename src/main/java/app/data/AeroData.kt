package app.data

import tech.cybevel.ixdavan.models.AeroDataEntity

/** The built-in rules the OCR text is matched against when no AI summary is used. */
object AeroData {
    fun entities(): List<AeroDataEntity> = listOf(
        rule("Email", AeroDataEntity.TYPE_EMAIL, "[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}"),
        rule("Phone", AeroDataEntity.TYPE_CONTACT, "\\+?[0-9][0-9 ()-]{6,}[0-9]")
    )

    private fun rule(title: String, type: String, pattern: String) = AeroDataEntity().apply {
        setTitle(title)
        setType(type)
        setPattern(pattern)
    }
}
