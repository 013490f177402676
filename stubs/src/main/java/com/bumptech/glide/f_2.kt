// Stands in for Glide's Priority.
package com.bumptech.glide

typealias f_2 = Priority
