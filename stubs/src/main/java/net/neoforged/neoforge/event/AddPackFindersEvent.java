// Stand-in for NeoForge's AddPackFindersEvent: mods add packs from their own resources, for running
// the mod off its host.
package net.neoforged.neoforge.event;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackSource;
import net.neoforged.bus.api.Event;

public class AddPackFindersEvent extends Event {
    private final PackType packType;
    private final List<Pack> packs = new ArrayList<>();

    public AddPackFindersEvent(PackType packType) {
        this.packType = packType;
    }

    public PackType getPackType() {
        return packType;
    }

    /** The pack is the folder at the location's path in the resources of the mod named by its namespace. */
    public void addPackFinders(ResourceLocation packLocation, PackType packType, Component title, PackSource source, boolean alwaysActive, Pack.Position position) {
        if (packType == this.packType) {
            packs.add(new Pack("mod/" + packLocation, title, packLocation.getPath(), source, alwaysActive, position));
        }
    }

    public List<Pack> getPacks() {
        return packs;
    }
}
