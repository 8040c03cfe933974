// Stand-in host: does NeoForge's loader's part for one mod, as a client or a server would: builds
// the mod bus and container, constructs the @Mod classes, registers the @EventBusSubscriber classes,
// loads the mod's config, and posts the loading events. Registries are JVM-wide, as in a game: post
// the registry events once per JVM.
package standin;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.wdiscute.starcatcher.Starcatcher;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataGenerator;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.ModelEvent;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.event.AddPackFindersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

public final class Host {
    /** The other mods of a modpack that has all of this mod's partners. */
    public static final Set<String> MODPACK = Set.of("neoforge", "minecraft", "starcatcher", "hybrid_aquatic", "tide", "fancytabsections");

    public final IEventBus modBus = BusBuilder.builder().build();
    public final ModContainer container;
    private final Dist dist;
    private Map<ModelLayerLocation, LayerDefinition> layerDefinitions = Map.of();
    private Set<ModelResourceLocation> extraModels = Set.of();

    private Host(String modId, Dist dist) {
        this.container = new ModContainer(modId, modBus);
        this.dist = dist;
    }

    /** Steps 1 and 2 of loading: the mod's classes are constructed and subscribed for this side. */
    public static Host construct(String modId, Dist dist, Set<String> loadedMods) {
        FMLEnvironment.dist = dist;
        Set<String> mods = new HashSet<>(loadedMods);
        mods.add(modId);
        ModList.setLoaded(mods);
        Starcatcher.AQUARIUM.getClass();
        HybridAquatic.init();
        Host host = new Host(modId, dist);
        List<Class<?>> modClasses = new ArrayList<>();
        for (Class<?> type : annotatedClasses(modId)) {
            Mod mod = type.getAnnotation(Mod.class);
            EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
            if (mod != null && mod.value().equals(modId) && Arrays.asList(mod.dist()).contains(dist)) {
                modClasses.add(type);
            }
            if (subscriber != null && subscriber.modid().equals(modId) && subscriber.bus() == EventBusSubscriber.Bus.MOD && Arrays.asList(subscriber.value()).contains(dist)) {
                host.modBus.register(type);
            }
        }
        // The entry for both sides first, then the side-only one.
        modClasses.sort(Comparator.comparingInt(type -> -type.getAnnotation(Mod.class).dist().length));
        for (Class<?> type : modClasses) {
            host.newMod(type);
        }
        return host;
    }

    /** A client of the whole modpack, loaded as far as the title screen: every loading step. */
    public static Host startClient(String modId, Path configFolder) {
        Host host = construct(modId, Dist.CLIENT, MODPACK);
        host.loadConfigs(configFolder);
        host.postRegistryEvents();
        host.loadRenderers();
        return host;
    }

    private void newMod(Class<?> type) {
        Constructor<?> constructor = type.getConstructors()[0];
        Object[] args = Arrays.stream(constructor.getParameterTypes()).map(parameter -> {
            if (parameter == IEventBus.class) {
                return modBus;
            }
            if (parameter == ModContainer.class) {
                return container;
            }
            if (parameter == Dist.class) {
                return dist;
            }
            throw new IllegalStateException("Cannot construct " + type + ": unknown parameter " + parameter);
        }).toArray();
        try {
            constructor.newInstance(args);
        } catch (InstantiationException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            throw new IllegalStateException("Mod " + type.getName() + " failed to construct", e.getCause());
        }
    }

    /** NeoForge's file for each registered config, read from the folder when it exists. */
    public void loadConfigs(Path configFolder) {
        for (ModConfig config : container.getConfigs()) {
            Path file = configFolder.resolve(config.getFileName());
            if (Files.isRegularFile(file)) {
                try (Reader reader = Files.newBufferedReader(file)) {
                    config.getSpec().acceptConfig(new TomlParser().parse(reader));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        }
    }

    /** One RegisterEvent per registry: blocks, then items, then the others. */
    public void postRegistryEvents() {
        for (Registry<?> registry : BuiltInRegistries.REGISTRY) {
            modBus.post(new RegisterEvent(registry));
        }
    }

    /** The packs that mods add for this pack type. */
    public List<Pack> addPackFinders(PackType packType) {
        return modBus.post(new AddPackFindersEvent(packType)).getPacks();
    }

    /** Layer definitions, then baked layers, then extra models, which the model manager bakes. */
    public void loadRenderers() {
        EntityRenderersEvent.RegisterLayerDefinitions layers = modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
        Map<ModelLayerLocation, LayerDefinition> roots = new LinkedHashMap<>();
        layers.getLayers().forEach((location, definition) -> roots.put(location, definition.get()));
        layerDefinitions = roots;
        modBus.post(new EntityRenderersEvent.AddLayers(new EntityModelSet(roots)));
        ModelEvent.RegisterAdditional models = modBus.post(new ModelEvent.RegisterAdditional());
        extraModels = models.getModels();
        extraModels.forEach(Minecraft.getInstance().getModelManager()::bake);
    }

    public Map<ModelLayerLocation, LayerDefinition> layerDefinitions() {
        return layerDefinitions;
    }

    public Set<ModelResourceLocation> extraModels() {
        return extraModels;
    }

    /** NeoForge's data run for server data: the providers mods add write under the output folder. */
    public DataGenerator gatherData(Path outputFolder) throws IOException {
        DataGenerator generator = new DataGenerator(outputFolder);
        modBus.post(new GatherDataEvent(generator, CompletableFuture.completedFuture(new HolderLookup.Provider(List.of())), true));
        generator.run();
        return generator;
    }

    /** The mod's classes marked @Mod or @EventBusSubscriber, found without loading the others. */
    private static List<Class<?>> annotatedClasses(String modId) {
        List<Class<?>> found = new ArrayList<>();
        try {
            for (URL toml : Collections.list(ClassLoader.getSystemResources("META-INF/neoforge.mods.toml"))) {
                List<Config> mods;
                try (Reader reader = new InputStreamReader(toml.openStream(), StandardCharsets.UTF_8)) {
                    mods = new TomlParser().parse(reader).get("mods");
                }
                if (mods.stream().noneMatch(mod -> modId.equals(mod.get("modId")))) {
                    continue;
                }
                try (Stream<Path> files = Files.walk(Resources.path(toml).getParent().getParent())) {
                    for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                        String name = annotatedClassName(Files.readAllBytes(file));
                        if (name != null) {
                            found.add(Class.forName(name, false, ClassLoader.getSystemClassLoader()));
                        }
                    }
                }
                // The first copy of the mod on the class path is the one loaded.
                break;
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return found;
    }

    private static String annotatedClassName(byte[] bytes) {
        ClassReader reader = new ClassReader(bytes);
        boolean[] annotated = {false};
        reader.accept(new ClassVisitor(Opcodes.ASM9) {
            @Override
            public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                if (descriptor.equals("Lnet/neoforged/fml/common/Mod;") || descriptor.equals("Lnet/neoforged/fml/common/EventBusSubscriber;")) {
                    annotated[0] = true;
                }
                return null;
            }
        }, ClassReader.SKIP_CODE);
        return annotated[0] ? reader.getClassName().replace('/', '.') : null;
    }
}
