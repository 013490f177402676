package app.layout.widgets

/**
 * A widget that holds child widgets. layout lays the children out for the current pass; the
 * dependency graph is rebuilt when it is flagged.
 */
open class WidgetContainer : Widget() {
    @JvmField var children = ArrayList<Widget>()
    @JvmField var minWidth = 0
    @JvmField var minHeight = 0
    @JvmField var pass = 0
    @JvmField val dependencyGraph = DependencyGraph()

    open fun layout() {
        dependencyGraph.needsBuild = false
    }

    class DependencyGraph {
        @JvmField var needsBuild = true
    }
}
