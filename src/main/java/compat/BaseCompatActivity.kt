package compat

// The image picker's activity base: the support library's activity.
typealias BaseCompatActivity = androidx.appcompat.app.AppCompatActivity
