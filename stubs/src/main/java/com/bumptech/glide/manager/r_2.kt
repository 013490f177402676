// Stands in for Glide's RequestTracker.
package com.bumptech.glide.manager

typealias r_2 = RequestTracker
