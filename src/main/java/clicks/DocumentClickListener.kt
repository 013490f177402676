package clicks

/**
 * The shared-access screen's button listener (kind 10 with the screen and its document): it is
 * ClickDispatcher under the name SharedAccessActivity gives it; kind 10 opens the invite-by-e-mail
 * dialog.
 */
typealias DocumentClickListener = app.ui.click.ClickDispatcher
