package callbacks

// The filter list's owner callback: the tagged holder the filter adapter is built with.
typealias OwnerCallback = app.tagged.TaggedHolder
