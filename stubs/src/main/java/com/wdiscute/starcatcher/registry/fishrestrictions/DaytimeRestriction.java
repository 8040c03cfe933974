// Stand-in for Starcatcher's DaytimeRestriction (its values only), for running the mod off its host.
package com.wdiscute.starcatcher.registry.fishrestrictions;

public class DaytimeRestriction extends AbstractFishRestriction {
    public static final DaytimeRestriction DAY = new DaytimeRestriction("day");
    public static final DaytimeRestriction NIGHT = new DaytimeRestriction("night");
    public static final DaytimeRestriction MIDNIGHT = new DaytimeRestriction("midnight");
    public static final DaytimeRestriction DAWN_AND_DUSK = new DaytimeRestriction("dawn_and_dusk");

    private final String time;

    private DaytimeRestriction(String time) {
        super("");
        this.time = time;
    }
}
