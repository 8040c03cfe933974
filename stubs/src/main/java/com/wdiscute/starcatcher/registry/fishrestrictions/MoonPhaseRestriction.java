// Stand-in for Starcatcher's MoonPhaseRestriction (its values only), for running the mod off its host.
package com.wdiscute.starcatcher.registry.fishrestrictions;

public class MoonPhaseRestriction extends AbstractFishRestriction {
    public static final MoonPhaseRestriction FULL_MOON = new MoonPhaseRestriction("full_moon");
    public static final MoonPhaseRestriction NEW_MOON = new MoonPhaseRestriction("new_moon");

    private final String moonPhase;

    private MoonPhaseRestriction(String moonPhase) {
        super("");
        this.moonPhase = moonPhase;
    }
}
