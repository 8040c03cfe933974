// Stand-in for Starcatcher's WeatherRestriction (its values only), for running the mod off its host.
package com.wdiscute.starcatcher.registry.fishrestrictions;

public class WeatherRestriction extends AbstractFishRestriction {
    public static final WeatherRestriction CLEAR = new WeatherRestriction("clear");
    public static final WeatherRestriction RAIN = new WeatherRestriction("rain");
    public static final WeatherRestriction THUNDER = new WeatherRestriction("thunder");

    private final String weather;

    private WeatherRestriction(String weather) {
        super("");
        this.weather = weather;
    }
}
