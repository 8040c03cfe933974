// Stand-in for Starcatcher's ElevationRestriction (its values only), for running the mod off its host.
package com.wdiscute.starcatcher.registry.fishrestrictions;

public class ElevationRestriction extends AbstractFishRestriction {
    public static final ElevationRestriction ABOVE_FIFTY = new ElevationRestriction("above_fifty");

    private final String elevation;

    private ElevationRestriction(String elevation) {
        super("");
        this.elevation = elevation;
    }
}
