package app.purchase

// The purchase history list's item listener; the rows take no action, so it holds nothing.
class PurchaseRenderer
