package adapter

// The screens' click dispatcher (target, kind).
typealias ClickDispatcher = app.adapter.ClickDispatcher
