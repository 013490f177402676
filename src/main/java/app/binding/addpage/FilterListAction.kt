package app.binding.addpage

/** Saving the reordered pages' positions in one batch is DocumentDaoCallable's kind 2. */
typealias FilterListAction = DocumentDaoCallable
