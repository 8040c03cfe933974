/*
 * Holds Starcatcher minigame settings: four shared Difficulty constants, plus factory methods that
 * return a fresh Modifier on each call. Each constant passes five values and a sweet-spot array to
 * the Difficulty constructor, and every modifier gets an empty string as its last argument.
 */
package dorvitia.hybridstarcatcher.fish;

import com.wdiscute.starcatcher.fish.Difficulty;
import com.wdiscute.starcatcher.modifiers.Modifier;
import com.wdiscute.starcatcher.modifiers.minigamemodifiers.AdjustBaseHandleSpeedModifier;
import com.wdiscute.starcatcher.modifiers.minigamemodifiers.DisableHitSoundsModifier;
import com.wdiscute.starcatcher.modifiers.minigamemodifiers.DisableMissSoundsModifier;
import com.wdiscute.starcatcher.modifiers.minigamemodifiers.FlipEveryHitModifier;
import com.wdiscute.starcatcher.modifiers.minigamemodifiers.FlipSweetSpotsOnMissModifier;
import com.wdiscute.starcatcher.modifiers.minigamemodifiers.MoveSweetSpotsOnMissModifier;
import com.wdiscute.starcatcher.modifiers.minigamemodifiers.SpawnSweetSpotsModifier;
import com.wdiscute.starcatcher.modifiers.minigamemodifiers.StoneHookModifier;

import java.util.List;

public final class HybridDifficulty {
	private HybridDifficulty() {
	}

	/**
	 * Three THIN sweet spots and a single StoneHookModifier; unlike OARFISH and SNAILFISH, it has
	 * no vanishing(...) step.
	 */
	public static final Difficulty COELACANTH = new Difficulty(
		2400,
		4,
		50,
		0,
		List.of(new StoneHookModifier("")),
		new Difficulty.SweetSpot[]{
			Difficulty.SweetSpot.THIN,
			Difficulty.SweetSpot.THIN,
			Difficulty.SweetSpot.THIN
		}
	);

	/**
	 * The two NORMAL spots move at 1f and -1f, opposite signs; the SpawnSweetSpotsModifier adds
	 * THIN spots moving at 1f, and the whole difficulty then gets vanishing(0.1f).
	 */
	public static final Difficulty OARFISH = new Difficulty(
		650,
		8,
		35,
		1f,
		List.of(
			new SpawnSweetSpotsModifier(160, 0.35f, Difficulty.SweetSpot.THIN.moving(1f), false, ""),
			new FlipEveryHitModifier("")
		),
		new Difficulty.SweetSpot[]{
			Difficulty.SweetSpot.NORMAL.moving(1f),
			Difficulty.SweetSpot.NORMAL.moving(-1f)
		}
	).vanishing(0.1f);

	public static final Difficulty SNAILFISH = new Difficulty(
		130,
		5,
		50,
		1.5f,
		List.of(new MoveSweetSpotsOnMissModifier("")),
		new Difficulty.SweetSpot[]{
			Difficulty.SweetSpot.THIN,
			Difficulty.SweetSpot.THIN
		}
	).vanishing(0.1f);

	public static final Difficulty OCEAN_SUNFISH = new Difficulty(
		3000,
		2,
		200,
		0,
		List.of(new AdjustBaseHandleSpeedModifier(0.6f, "")),
		new Difficulty.SweetSpot[]{
			Difficulty.SweetSpot.THIN,
			Difficulty.SweetSpot.THIN,
			Difficulty.SweetSpot.THIN,
			Difficulty.SweetSpot.THIN
		}
	);

	/**
	 * Built like herringSchoolModifier, but with 120, 0.3f and THIN spots that vanish at 0.15f, in
	 * place of 140, 0.4f and NORMAL spots moving at 0.5f.
	 */
	public static Modifier anglerfishLureModifier() {
		return new SpawnSweetSpotsModifier(120, 0.3f, Difficulty.SweetSpot.THIN.vanishing(0.15f), false, "");
	}

	public static Modifier morayAmbushModifier() {
		return new MoveSweetSpotsOnMissModifier("");
	}

	public static Modifier stingrayCalmModifier() {
		return new StoneHookModifier("");
	}

	/**
	 * The barreleye sound modifiers are split: this one disables hit sounds and
	 * barreleyeMissSilenceModifier disables miss sounds, so silencing both takes both.
	 */
	public static Modifier barreleyeHitSilenceModifier() {
		return new DisableHitSoundsModifier("");
	}

	public static Modifier barreleyeMissSilenceModifier() {
		return new DisableMissSoundsModifier("");
	}

	public static Modifier herringSchoolModifier() {
		return new SpawnSweetSpotsModifier(140, 0.4f, Difficulty.SweetSpot.NORMAL.moving(0.5f), false, "");
	}

	public static Modifier triggerfishFeintModifier() {
		return new FlipSweetSpotsOnMissModifier(0.5f, "");
	}
}
