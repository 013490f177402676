package app.ui.binding

/** The tag documents screen's name for its binding base (activity_tag_documents). */
typealias MainContentBinding = BaseDocumentListBinding
