// Stands in for Glide's FrameWaiter: h registers an activity to wait for its first frame.
package com.bumptech.glide.manager;

import android.app.Activity;

public interface f_2 {
    void h(Activity activity);
}
