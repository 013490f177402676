package app.adapter

/** The note list's parent row holder (a ListItemEditWithCheckBinding row). */
typealias ParentItemHolder = UserViewHolder

/** The note list's child row holder (a ListItemEditBaseBinding row). */
typealias ChildItemHolder = TabViewHolder

/** ScannedMediaAdapter's date row holder (a RelativeDateBinding row). */
typealias DateHolder = HeaderViewHolder

/** ScannedMediaAdapter's page row holder (a PageThumbBinding row). */
typealias ScannedMediaHolder = JobViewHolder

/** DocumentListAdapter's note row holder (a list or a grid note card). */
typealias NoteHolder = CardViewHolder

/** A filter strip entry of MultiViewAdapter's toolbar mode. */
typealias ToolbarItem = PageState

/** MultiViewAdapter in its filter strip (toolbar) mode. */
typealias FilterAdapter = MultiViewAdapter

/** SequenceAdapter's FAQ row holder (a FaqItemBinding row). */
typealias FaqHolder = BannerViewHolder

/** The FAQ row's expand toggle: ClickDispatcher kind 0. */
typealias BannerClickListener = ClickDispatcher
