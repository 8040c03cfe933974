/*
 * Builds a NeoForge config spec once, in a static initializer, holding a single boolean,
 * tideyingUp, under a compatibility section; it defaults to true and is flagged as needing a world
 * restart.
 */
package dorvitia.hybridstarcatcher.config;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class CompatConfig {
	public static final ModConfigSpec SPEC;
	public static final ModConfigSpec.BooleanValue TIDEYING_UP;

	static {
		ModConfigSpec.Builder builder = new ModConfigSpec.Builder();

		builder.push("compatibility");

		TIDEYING_UP = builder
			.comment(
				"TIDEying Up",
				"When Tide, Hybrid Aquatic and Starcatcher are installed together,",
				"removes selected duplicate Tide fish from Starcatcher's fishing registry",
				"in favor of the Hybrid Aquatic versions.",
				"",
				"Affected Tide fish:",
				"- Tuna",
				"- Mahi-mahi",
				"- Mackerel",
				"- Coelacanth",
				"- Carp",
				"",
				"Requires a game restart after changing."
			)
			.translation("hybrid_aquatic_starcatcher_compat.configuration.tideying_up")
			.worldRestart()
			.define("tideyingUp", true);

		// Closes the compatibility section opened above; SPEC is built only after TIDEYING_UP is
		// defined, so the built spec contains it.
		builder.pop();
		SPEC = builder.build();
	}

	private CompatConfig() {
	}
}
