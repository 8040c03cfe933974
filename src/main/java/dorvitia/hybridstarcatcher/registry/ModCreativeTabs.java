/*
 * Builds one coloured section titled Hybrid Aquatic that holds the trophy. It adds that section to
 * the Starcatcher creative tab through the FancyTabSections library.
 */
package dorvitia.hybridstarcatcher.registry;

import net.mcexpanded.fancytabsections.FancyTabSections;
import net.mcexpanded.fancytabsections.Section.SectionColored;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public final class ModCreativeTabs {

    private ModCreativeTabs() {
    }

    public static void register() {
        SectionColored section = new SectionColored(
                ResourceLocation.fromNamespaceAndPath("hybrid_aquatic_starcatcher_compat", "hybrid_aquatic")
        );
        // The value is ARGB, and the leading FF makes the banner fully opaque.
        section.setBannerColor(0xFF344545);
        // The title is a literal string, not a translation key, so it appears the same in every
        // language.
        section.setTitle(Component.literal("Hybrid Aquatic"));
        section.add(ModBlocks.HYBRID_AQUATIC_TROPHY);

        FancyTabSections.addSection(
                ResourceLocation.fromNamespaceAndPath("starcatcher", "starcatcher"),
                section
        );
    }
}
