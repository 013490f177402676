package requests

import android.graphics.Typeface

/** Outcome of one font request: the loaded typeface, or none with a failure code (e.g. -3). */
class LoadResult(@JvmField val typeface: Typeface?, @JvmField val result: Int) {

    constructor(result: Int) : this(null, result)
}
