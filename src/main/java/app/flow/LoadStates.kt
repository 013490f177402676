package app.flow

/** The load states of a list's three ends, as paging's LoadStates keeps them. */
class LoadStates(@JvmField val refresh: LoadState?, @JvmField val prepend: LoadState?, @JvmField val append: LoadState?)
