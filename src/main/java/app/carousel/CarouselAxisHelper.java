/*
 * Reports carousel axis bounds to AxisHelper using values read from a CarouselLayoutManager. Each
 * query switches on mode: it uses its case-0 formula when mode is 0 and its other formula for any
 * other mode.
 */
package app.carousel;

import axis.AxisHelper;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselAxisHelper extends AxisHelper {
    public final int mode;
    public final CarouselLayoutManager layoutManager;

    public CarouselAxisHelper(CarouselLayoutManager carouselLayoutManager, int i) {
        // The superclass gets the opposite flag. Mode 1 passes 0 and mode 0 passes 1. Any other
        // mode, such as 2, also passes 1 but takes the non-zero branches below.
        super(i == 1 ? 0 : 1);
        this.mode = i;
        this.layoutManager = carouselLayoutManager;
    }
    @Override
    public final int getMinOffset() {
        switch (mode) {
            case 0:
                return layoutManager.I();
            default:
                return 0;
        }
    }

    @Override
    public final int getEndSpace() {
        switch (mode) {
            case 0:
                // Example: with n of 1080 and J() returning 40, mode 0 yields 1040, while every
                // other mode yields 1080.
                return layoutManager.n - layoutManager.J();
            default:
                return layoutManager.n;
        }
    }

    @Override
    public final int getStartSpace() {
        switch (mode) {
            case 0:
                return 0;
            default:
                if (layoutManager.O0()) {
                    return layoutManager.n;
                }
                return 0;
        }
    }

    @Override
    public final int getMaxOffset() {
        switch (mode) {
            case 0:
                return layoutManager.o;
            default:
                return layoutManager.o - layoutManager.H();
        }
    }

    @Override
    public final int getTotalSpace() {
        switch (mode) {
            case 0:
                return 0;
            default:
                return layoutManager.K();
        }
    }
}
