package action

// The click dispatcher (kind, target, argument); kind 14 deletes a captured page.
typealias ClickAction = app.ui.click.ClickDispatcher
