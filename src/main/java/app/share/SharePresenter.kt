package app.share

import animation.Presenter

/** The presenter the summary fragment gives its summary view: the share preview's clicks act on [summary]. */
class SharePresenter(@JvmField val summary: SummaryFragment) : Presenter
