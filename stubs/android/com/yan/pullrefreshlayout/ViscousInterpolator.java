// Stand-in for PullRefreshLayout (com.yan:pullrefreshlayout, not served): an ease-out curve, steeper for a larger viscosity.
package com.yan.pullrefreshlayout;

import android.view.animation.Interpolator;

public class ViscousInterpolator implements Interpolator {
    private final float viscosity;

    public ViscousInterpolator() {
        this(6f);
    }

    public ViscousInterpolator(float viscosity) {
        this.viscosity = viscosity;
    }

    @Override
    public float getInterpolation(float input) {
        return (float) ((1 - Math.exp(-viscosity * input)) / (1 - Math.exp(-viscosity)));
    }
}
