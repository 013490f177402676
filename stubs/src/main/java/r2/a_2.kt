// Stands in for Glide's BitmapPool (obfuscated name).
package r2

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool

interface a_2 : BitmapPool
