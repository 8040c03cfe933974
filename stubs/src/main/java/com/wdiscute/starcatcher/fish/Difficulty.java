// Stand-in for Starcatcher's minigame Difficulty: presets and copies with changed values, for
// running the mod off its host.
package com.wdiscute.starcatcher.fish;

import com.wdiscute.starcatcher.modifiers.Modifier;

import java.util.ArrayList;
import java.util.List;

public final class Difficulty {
    public static final Difficulty TRASH = new Difficulty(20, 2, 0, 0, List.of(), new SweetSpot[]{SweetSpot.NORMAL});
    public static final Difficulty EASY = new Difficulty(40, 4, 10, 0, List.of(), new SweetSpot[]{SweetSpot.NORMAL, SweetSpot.NORMAL});
    public static final Difficulty EASY_MIRAGE = EASY.vanishing(0.2f);
    public static final Difficulty EASY_FROZEN = EASY.withSpeed(2);
    public static final Difficulty MEDIUM = new Difficulty(60, 8, 20, 0, List.of(), new SweetSpot[]{SweetSpot.NORMAL, SweetSpot.THIN});
    public static final Difficulty MEDIUM_MIRAGE = MEDIUM.vanishing(0.2f);
    public static final Difficulty MEDIUM_FROZEN = MEDIUM.withSpeed(4);
    public static final Difficulty MEDIUM_STONE = MEDIUM.addModifier(new com.wdiscute.starcatcher.modifiers.minigamemodifiers.StoneHookModifier(""));
    public static final Difficulty HARD = new Difficulty(100, 12, 30, 0.5f, List.of(), new SweetSpot[]{SweetSpot.THIN, SweetSpot.THIN});

    private final int hp;
    private final int speed;
    private final int penalty;
    private final float moving;
    private final float vanishing;
    private final List<Modifier> modifiers;
    private final SweetSpot[] sweetSpots;

    public Difficulty(int hp, int speed, int penalty, float moving, List<Modifier> modifiers, SweetSpot[] sweetSpots) {
        this(hp, speed, penalty, moving, 0, modifiers, sweetSpots);
    }

    private Difficulty(int hp, int speed, int penalty, float moving, float vanishing, List<Modifier> modifiers, SweetSpot[] sweetSpots) {
        this.hp = hp;
        this.speed = speed;
        this.penalty = penalty;
        this.moving = moving;
        this.vanishing = vanishing;
        this.modifiers = List.copyOf(modifiers);
        this.sweetSpots = sweetSpots.clone();
    }

    public Difficulty withHP(int hp) {
        return new Difficulty(hp, speed, penalty, moving, vanishing, modifiers, sweetSpots);
    }

    public Difficulty withSpeed(int speed) {
        return new Difficulty(hp, speed, penalty, moving, vanishing, modifiers, sweetSpots);
    }

    public Difficulty withPenalty(int penalty) {
        return new Difficulty(hp, speed, penalty, moving, vanishing, modifiers, sweetSpots);
    }

    public Difficulty moving(float moving) {
        return new Difficulty(hp, speed, penalty, moving, vanishing, modifiers, sweetSpots);
    }

    public Difficulty vanishing(float vanishing) {
        return new Difficulty(hp, speed, penalty, moving, vanishing, modifiers, sweetSpots);
    }

    public Difficulty addModifier(Modifier modifier) {
        List<Modifier> added = new ArrayList<>(modifiers);
        added.add(modifier);
        return new Difficulty(hp, speed, penalty, moving, vanishing, added, sweetSpots);
    }

    public record SweetSpot(String size, float moving, float vanishing) {
        public static final SweetSpot NORMAL = new SweetSpot("normal", 0, 0);
        public static final SweetSpot THIN = new SweetSpot("thin", 0, 0);

        public SweetSpot moving(float moving) {
            return new SweetSpot(size, moving, vanishing);
        }

        public SweetSpot vanishing(float vanishing) {
            return new SweetSpot(size, moving, vanishing);
        }
    }
}
