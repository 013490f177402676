package widgets

/** Three related objects held together (e.g. a list's layout manager, snap helper and screen). */
typealias ViewTriple = Triple<Any?, Any?, Any?>
