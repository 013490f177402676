package app.gesture

// The markup brush and its bitmap stamp, under the names the paint helpers give them.
typealias BrushConfig = brush.Brush
typealias BitmapBrush = brush.BitmapStamp
