// Stand-in for Starcatcher's DimensionRestriction (its values only), for running the mod off its host.
package com.wdiscute.starcatcher.registry.fishrestrictions;

public class DimensionRestriction extends AbstractFishRestriction {
    public static final DimensionRestriction OVERWORLD = new DimensionRestriction("overworld");

    private final String dimension;

    private DimensionRestriction(String dimension) {
        super("");
        this.dimension = dimension;
    }
}
