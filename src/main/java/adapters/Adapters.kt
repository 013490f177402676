package adapters

// The list adapters and view holders the click dispatcher is handed, under the names it gives them.
typealias DocGridAdapter = app.adapter.CategoryListAdapter
typealias VH = app.adapter.LinkViewHolder
typealias FooterContainer = app.adapter.MultiTypeAdapter2
typealias PreviewImageAdapter = app.adapter.MultiViewAdapter
typealias CropRatioHolder = app.adapter.RowViewHolder
typealias FilterHolder = app.adapter.InputViewHolder
