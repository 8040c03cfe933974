// Stand-in for Starcatcher's FluidRestriction (its values only), for running the mod off its host.
package com.wdiscute.starcatcher.registry.fishrestrictions;

public class FluidRestriction extends AbstractFishRestriction {
    public static final FluidRestriction WATER = new FluidRestriction("water");

    private final String fluid;

    private FluidRestriction(String fluid) {
        super("");
        this.fluid = fluid;
    }
}
