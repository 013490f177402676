package app.binding.addpage

/** Kind 1: loads the documents of one batch of tag ids into TagRepository target's lists. */
class DocumentLoadCallback(private val target: Any, private val kind: Int) : (U.f_2) -> Unit {
    override fun invoke(map: U.f_2) {
        (target as TagRepository).loadDocumentsByTag(map)
    }
}
