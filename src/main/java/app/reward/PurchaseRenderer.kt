package app.reward

// The purchase history list names its item listener here too.
typealias PurchaseRenderer = app.purchase.PurchaseRenderer
