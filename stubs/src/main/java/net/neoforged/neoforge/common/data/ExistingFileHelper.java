// Stand-in for NeoForge's ExistingFileHelper (only handed on), for running the mod off its host.
package net.neoforged.neoforge.common.data;

public class ExistingFileHelper {
}
