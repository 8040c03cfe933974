// Stand-in for fancytabsections: the sections added to each creative tab, for running the mod off
// its host.
package net.mcexpanded.fancytabsections;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public final class FancyTabSections {
    private static final Map<ResourceLocation, List<Section>> SECTIONS = new LinkedHashMap<>();

    private FancyTabSections() {
    }

    public static void addSection(ResourceLocation tab, Section section) {
        SECTIONS.computeIfAbsent(tab, ignored -> new ArrayList<>()).add(section);
    }

    public static Map<ResourceLocation, List<Section>> getSections() {
        return SECTIONS;
    }
}
