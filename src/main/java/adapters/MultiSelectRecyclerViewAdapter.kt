package adapters

/** The note checklist's adapter (child rows' start icon: ClickDispatcher kind 4), under the name the click dispatcher gives it. */
typealias MultiSelectRecyclerViewAdapter = app.adapter.ItemListAdapter
