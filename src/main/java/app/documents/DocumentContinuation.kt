package app.documents

// The continuation DocumentDao.deletePage is handed: the code's hand-passed continuation type.
typealias DocumentContinuation = T5.d_2
