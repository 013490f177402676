package app.binding.addpage

// The generated query callables of DocumentDao, under the name DocumentDao gives them.
typealias QueryCallable = DocumentQueryTask
