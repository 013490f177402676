package app.layout.measurer

import app.layout.measure.Measure
import app.layout.widgets.Widget

/** Measures a widget as the measure asks and writes the result into it. */
interface Measurer {
    fun measure(widget: Widget, measure: Measure)
}
