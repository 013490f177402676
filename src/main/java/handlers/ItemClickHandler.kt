package handlers

/** The shared-access screen's name for its user rows' action callback (kind 26). */
typealias ItemClickHandler = app.adapter2.AccessibilityAction
