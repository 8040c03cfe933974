// Stand-in for NeoForge's generic ConfigurationScreen: the screen that edits a mod's registered
// configs, without drawing, for running the mod off its host.
package net.neoforged.neoforge.client.gui;

import net.minecraft.client.gui.screens.Screen;
import net.neoforged.fml.ModContainer;

public class ConfigurationScreen extends Screen {
    private final ModContainer mod;

    public ConfigurationScreen(ModContainer mod, Screen parent) {
        this.mod = mod;
    }

    public ModContainer getMod() {
        return mod;
    }
}
