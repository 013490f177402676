/*
 * Holds one animation's animator, fraction and last x and y, which start at Float.MIN_VALUE.
 */
package animation;

import android.animation.ValueAnimator;

public final class AnimationState {
    public ValueAnimator animator;
    public float fraction;
    public float lastX = Float.MIN_VALUE;
    public float lastY = Float.MIN_VALUE;
}
