/*
 * Hooks Hybrid Aquatic fish models into Starcatcher's fish rendering on the client. The first
 * handler registers a layer definition for each model class. The second bakes those layers, wraps
 * them in model instances and pairs each one with the Hybrid Aquatic item found by its registry
 * id. The pairs are written into a static map owned by Starcatcher's FishRenderer, reached by
 * reflection, and that map is the only state shared with that mod. Baking needs each definition to
 * be registered first, so layer registration must come before AddLayers; if the map cannot be
 * reached, nothing is added and loading continues.
 */
package dorvitia.hybridstarcatcher;

import com.mojang.logging.LogUtils;

import java.lang.reflect.Field;
import java.util.Map;

import dorvitia.hybridstarcatcher.model.AfricanButterflyfish;
import dorvitia.hybridstarcatcher.model.Anglerfish;
import dorvitia.hybridstarcatcher.model.Barreleye;
import dorvitia.hybridstarcatcher.model.Betta;
import dorvitia.hybridstarcatcher.model.Blobfish;
import dorvitia.hybridstarcatcher.model.Blowfish;
import dorvitia.hybridstarcatcher.model.BlowfishLarge;
import dorvitia.hybridstarcatcher.model.BlowfishMedium;
import dorvitia.hybridstarcatcher.model.BlowfishSmall;
import dorvitia.hybridstarcatcher.model.Boxfish;
import dorvitia.hybridstarcatcher.model.Carp;
import dorvitia.hybridstarcatcher.model.Cichlid;
import dorvitia.hybridstarcatcher.model.Clownfish;
import dorvitia.hybridstarcatcher.model.Coelacanth;
import dorvitia.hybridstarcatcher.model.Damselfish;
import dorvitia.hybridstarcatcher.model.Danio;
import dorvitia.hybridstarcatcher.model.Discus;
import dorvitia.hybridstarcatcher.model.Dragonfish;
import dorvitia.hybridstarcatcher.model.Flashlightfish;
import dorvitia.hybridstarcatcher.model.Flyingfish;
import dorvitia.hybridstarcatcher.model.Goldendorado;
import dorvitia.hybridstarcatcher.model.Goldfish;
import dorvitia.hybridstarcatcher.model.Gourami;
import dorvitia.hybridstarcatcher.model.Hagfish;
import dorvitia.hybridstarcatcher.model.Herring;
import dorvitia.hybridstarcatcher.model.Johndory;
import dorvitia.hybridstarcatcher.model.Lionfish;
import dorvitia.hybridstarcatcher.model.Mackerel;
import dorvitia.hybridstarcatcher.model.Mahi;
import dorvitia.hybridstarcatcher.model.Morayeel;
import dorvitia.hybridstarcatcher.model.Needlefish;
import dorvitia.hybridstarcatcher.model.Oarfish;
import dorvitia.hybridstarcatcher.model.OceanSunfish;
import dorvitia.hybridstarcatcher.model.Opah;
import dorvitia.hybridstarcatcher.model.Parrotfish;
import dorvitia.hybridstarcatcher.model.Pearlfish;
import dorvitia.hybridstarcatcher.model.Piranha;
import dorvitia.hybridstarcatcher.model.Pleco;
import dorvitia.hybridstarcatcher.model.Ratfish;
import dorvitia.hybridstarcatcher.model.Rockfish;
import dorvitia.hybridstarcatcher.model.Seabass;
import dorvitia.hybridstarcatcher.model.Seahorse;
import dorvitia.hybridstarcatcher.model.Snailfish;
import dorvitia.hybridstarcatcher.model.Squirrelfish;
import dorvitia.hybridstarcatcher.model.Stingray;
import dorvitia.hybridstarcatcher.model.Stonefish;
import dorvitia.hybridstarcatcher.model.Sunfish;
import dorvitia.hybridstarcatcher.model.Surgeonfish;
import dorvitia.hybridstarcatcher.model.Tetra;
import dorvitia.hybridstarcatcher.model.Tigerbarb;
import dorvitia.hybridstarcatcher.model.Trevally;
import dorvitia.hybridstarcatcher.model.Triggerfish;
import dorvitia.hybridstarcatcher.model.Trout;
import dorvitia.hybridstarcatcher.model.Tuna;
import dorvitia.hybridstarcatcher.model.Wrasse;

import net.minecraft.client.model.EntityModel;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;

import org.slf4j.Logger;

/**
 * Subscribed on the mod event bus and only on the physical client, so the loader finds and calls
 * both static handlers without any manual registration. None of this class runs on a dedicated
 * server, where the client model classes would not be available.
 */
@EventBusSubscriber(modid="hybrid_aquatic_starcatcher_compat",bus=EventBusSubscriber.Bus.MOD,value=Dist.CLIENT) public class ClientEvents {
    /**
     * Shared by both handlers and by the reflection helper, to report either that the models were
     * registered or why they were skipped.
     */
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Registers a layer definition for every model class by pairing its LAYER_LOCATION with its
     * createBodyLayer factory. Each location registered here is the key that addFishModels later
     * passes to bakeLayer. A class that is baked there but missing here makes bakeLayer throw, and
     * that aborts the whole batch in the catch. The order of these calls does not matter; what
     * matters is that every location is present.
     */
    @SubscribeEvent public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Each call passes a method reference as the supplier of the layer's mesh, so
        // createBodyLayer is invoked by the loader when layers are built, not at this point.
        event.registerLayerDefinition(Blobfish.LAYER_LOCATION,Blobfish::createBodyLayer);
        event.registerLayerDefinition(Anglerfish.LAYER_LOCATION,Anglerfish::createBodyLayer);
        event.registerLayerDefinition(Mahi.LAYER_LOCATION,Mahi::createBodyLayer);
        event.registerLayerDefinition(AfricanButterflyfish.LAYER_LOCATION,AfricanButterflyfish::createBodyLayer);
        event.registerLayerDefinition(Barreleye.LAYER_LOCATION,Barreleye::createBodyLayer);
        event.registerLayerDefinition(Betta.LAYER_LOCATION,Betta::createBodyLayer);
        // The blowfish needs three separate layers, small, medium and large. Each is baked on its
        // own later and then combined into a single Blowfish model, so all three must be
        // registered here even though only one item uses them.
        event.registerLayerDefinition(BlowfishSmall.LAYER_LOCATION,BlowfishSmall::createBodyLayer);
        event.registerLayerDefinition(BlowfishMedium.LAYER_LOCATION,BlowfishMedium::createBodyLayer);
        event.registerLayerDefinition(BlowfishLarge.LAYER_LOCATION,BlowfishLarge::createBodyLayer);
        event.registerLayerDefinition(Boxfish.LAYER_LOCATION,Boxfish::createBodyLayer);
        event.registerLayerDefinition(Cichlid.LAYER_LOCATION,Cichlid::createBodyLayer);
        event.registerLayerDefinition(Goldfish.LAYER_LOCATION,Goldfish::createBodyLayer);
        event.registerLayerDefinition(Coelacanth.LAYER_LOCATION,Coelacanth::createBodyLayer);
        event.registerLayerDefinition(Parrotfish.LAYER_LOCATION,Parrotfish::createBodyLayer);
        event.registerLayerDefinition(Pearlfish.LAYER_LOCATION,Pearlfish::createBodyLayer);
        event.registerLayerDefinition(Wrasse.LAYER_LOCATION,Wrasse::createBodyLayer);
        event.registerLayerDefinition(Clownfish.LAYER_LOCATION,Clownfish::createBodyLayer);
        event.registerLayerDefinition(OceanSunfish.LAYER_LOCATION,OceanSunfish::createBodyLayer);
        event.registerLayerDefinition(Pleco.LAYER_LOCATION,Pleco::createBodyLayer);
        event.registerLayerDefinition(Sunfish.LAYER_LOCATION,Sunfish::createBodyLayer);
        event.registerLayerDefinition(Trout.LAYER_LOCATION,Trout::createBodyLayer);
        event.registerLayerDefinition(Tuna.LAYER_LOCATION,Tuna::createBodyLayer);
        event.registerLayerDefinition(Damselfish.LAYER_LOCATION,Damselfish::createBodyLayer);
        event.registerLayerDefinition(Oarfish.LAYER_LOCATION,Oarfish::createBodyLayer);
        event.registerLayerDefinition(Opah.LAYER_LOCATION,Opah::createBodyLayer);
        event.registerLayerDefinition(Carp.LAYER_LOCATION,Carp::createBodyLayer);
        event.registerLayerDefinition(Flashlightfish.LAYER_LOCATION,Flashlightfish::createBodyLayer);
        event.registerLayerDefinition(Flyingfish.LAYER_LOCATION,Flyingfish::createBodyLayer);
        event.registerLayerDefinition(Hagfish.LAYER_LOCATION,Hagfish::createBodyLayer);
        event.registerLayerDefinition(Johndory.LAYER_LOCATION,Johndory::createBodyLayer);
        event.registerLayerDefinition(Needlefish.LAYER_LOCATION,Needlefish::createBodyLayer);
        event.registerLayerDefinition(Piranha.LAYER_LOCATION,Piranha::createBodyLayer);
        event.registerLayerDefinition(Ratfish.LAYER_LOCATION,Ratfish::createBodyLayer);
        event.registerLayerDefinition(Squirrelfish.LAYER_LOCATION,Squirrelfish::createBodyLayer);
        event.registerLayerDefinition(Danio.LAYER_LOCATION,Danio::createBodyLayer);
        event.registerLayerDefinition(Discus.LAYER_LOCATION,Discus::createBodyLayer);
        event.registerLayerDefinition(Gourami.LAYER_LOCATION,Gourami::createBodyLayer);
        event.registerLayerDefinition(Mackerel.LAYER_LOCATION,Mackerel::createBodyLayer);
        event.registerLayerDefinition(Morayeel.LAYER_LOCATION,Morayeel::createBodyLayer);
        event.registerLayerDefinition(Seahorse.LAYER_LOCATION,Seahorse::createBodyLayer);
        event.registerLayerDefinition(Stingray.LAYER_LOCATION,Stingray::createBodyLayer);
        event.registerLayerDefinition(Tetra.LAYER_LOCATION,Tetra::createBodyLayer);
        event.registerLayerDefinition(Tigerbarb.LAYER_LOCATION,Tigerbarb::createBodyLayer);
        event.registerLayerDefinition(Dragonfish.LAYER_LOCATION,Dragonfish::createBodyLayer);
        event.registerLayerDefinition(Goldendorado.LAYER_LOCATION,Goldendorado::createBodyLayer);
        event.registerLayerDefinition(Herring.LAYER_LOCATION,Herring::createBodyLayer);
        event.registerLayerDefinition(Lionfish.LAYER_LOCATION,Lionfish::createBodyLayer);
        event.registerLayerDefinition(Rockfish.LAYER_LOCATION,Rockfish::createBodyLayer);
        event.registerLayerDefinition(Seabass.LAYER_LOCATION,Seabass::createBodyLayer);
        event.registerLayerDefinition(Snailfish.LAYER_LOCATION,Snailfish::createBodyLayer);
        event.registerLayerDefinition(Stonefish.LAYER_LOCATION,Stonefish::createBodyLayer);
        event.registerLayerDefinition(Surgeonfish.LAYER_LOCATION,Surgeonfish::createBodyLayer);
        event.registerLayerDefinition(Trevally.LAYER_LOCATION,Trevally::createBodyLayer);
        event.registerLayerDefinition(Triggerfish.LAYER_LOCATION,Triggerfish::createBodyLayer);
    }

    /**
     * Bakes every registered layer into a model and maps each Hybrid Aquatic fish item to its
     * model inside Starcatcher's map. It runs on the AddLayers event, whose model set can bake the
     * definitions registered earlier. It returns early when the map cannot be reached. Any
     * exception during baking or insertion is logged and swallowed, so the event and the rest of
     * loading go on.
     */
    @SubscribeEvent public static void addFishModels(EntityRenderersEvent.AddLayers event) {
        // Fetched once per call. The value is Starcatcher's own map object as read from its field,
        // so every put below changes what Starcatcher's renderer sees.
        Map<Item,EntityModel<?>> modelMap=getStarcatcherFishModelMap();
        // A null result means the reflection helper has already logged the reason, and there is
        // nowhere to store the models, so none are built.
        if(modelMap==null) return;
        // One try block covers every fish. A single failed lookup or bake therefore skips all the
        // later steps in the block, not just the entry for that fish.
        try{
            // Each item is looked up in the built-in item registry under the hybrid_aquatic
            // namespace by its item path. That path does not always match the model class name:
            // ocean_sunfish, flashlight_fish, flying_fish, john_dory, moray_eel, tiger_barb,
            // golden_dorado and sea_bass all carry an underscore that the class names drop.
            Item blobfish=BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("hybrid_aquatic","blobfish"));
            // bakeLayer builds the model parts from the definition registered under the same
            // LAYER_LOCATION in registerLayerDefinitions. The resulting root part is handed to the
            // model constructor.
            Blobfish<?> blobfishModel=new Blobfish<>(event.getEntityModels().bakeLayer(Blobfish.LAYER_LOCATION));
            Item anglerfish=BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("hybrid_aquatic","anglerfish"));
            Anglerfish<?> anglerfishModel=new Anglerfish<>(event.getEntityModels().bakeLayer(Anglerfish.LAYER_LOCATION));
            Item mahi=BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("hybrid_aquatic","mahi"));
            Mahi<?> mahiModel=new Mahi<>(event.getEntityModels().bakeLayer(Mahi.LAYER_LOCATION));
            Item african_butterflyfish=BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("hybrid_aquatic","african_butterflyfish"));
            AfricanButterflyfish<?> african_butterflyfishModel=new AfricanButterflyfish<>(event.getEntityModels().bakeLayer(AfricanButterflyfish.LAYER_LOCATION));
            Item barreleye=BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("hybrid_aquatic","barreleye"));
            Barreleye<?> barreleyeModel=new Barreleye<>(event.getEntityModels().bakeLayer(Barreleye.LAYER_LOCATION));
            Item betta=BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("hybrid_aquatic","betta"));
            Betta<?> bettaModel=new Betta<>(event.getEntityModels().bakeLayer(Betta.LAYER_LOCATION));
            // The blowfish item maps to a single model even though three layers are baked. The
            // three sized models built below are passed together to the Blowfish constructor, and
            // only that combined model goes into the map.
            Item blowfish=BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("hybrid_aquatic","blowfish"));
            BlowfishSmall<?> blowfishSmall=new BlowfishSmall<>(event.getEntityModels().bakeLayer(BlowfishSmall.LAYER_LOCATION));
            BlowfishMedium<?> blowfishMedium=new BlowfishMedium<>(event.getEntityModels().bakeLayer(BlowfishMedium.LAYER_LOCATION));
            BlowfishLarge<?> blowfishLarge=new BlowfishLarge<>(event.getEntityModels().bakeLayer(BlowfishLarge.LAYER_LOCATION));
            Blowfish<?> blowfishModel=new Blowfish<>(blowfishSmall,blowfishMedium,blowfishLarge);
            Item boxfish=BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("hybrid_aquatic","boxfish"));
            Boxfish<?> boxfishModel=new Boxfish<>(event.getEntityModels().bakeLayer(Boxfish.LAYER_LOCATION));
            Item cichlid=BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("hybrid_aquatic","cichlid"));
            Cichlid<?> cichlidModel=new Cichlid<>(event.getEntityModels().bakeLayer(Cichlid.LAYER_LOCATION));
            Item goldfish=BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("hybrid_aquatic","goldfish"));
            Goldfish<?> goldfishModel=new Goldfish<>(event.getEntityModels().bakeLayer(Goldfish.LAYER_LOCATION));
            Item coelacanth=BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("hybrid_aquatic","coelacanth"));
            Coelacanth<?> coelacanthModel=new Coelacanth<>(event.getEntityModels().bakeLayer(Coelacanth.LAYER_LOCATION));
            Item parrotfish=BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("hybrid_aquatic","parrotfish"));
            Parrotfish<?> parrotfishModel=new Parrotfish<>(event.getEntityModels().bakeLayer(Parrotfish.LAYER_LOCATION));
            Item pearlfish=BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("hybrid_aquatic","pearlfish"));
            Pearlfish<?> pearlfishModel=new Pearlfish<>(event.getEntityModels().bakeLayer(Pearlfish.LAYER_LOCATION));
            // The Wrasse model is paired with the item path sheepshead_wrasse, not wrasse. When
            // adding or renaming a fish, the path and the model class must be matched by hand
            // here.
            Item wrasse=BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("hybrid_aquatic","sheepshead_wrasse"));
            Wrasse<?> wrasseModel=new Wrasse<>(event.getEntityModels().bakeLayer(Wrasse.LAYER_LOCATION));
            Item clownfish=BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("hybrid_aquatic","clownfish"));
            Clownfish<?> clownfishModel=new Clownfish<>(event.getEntityModels().bakeLayer(Clownfish.LAYER_LOCATION));
            Item oceansunfish=BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("hybrid_aquatic","ocean_sunfish"));
            OceanSunfish<?> oceansunfishModel=new OceanSunfish<>(event.getEntityModels().bakeLayer(OceanSunfish.LAYER_LOCATION));
            Item pleco=BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("hybrid_aquatic","pleco"));
            Pleco<?> plecoModel=new Pleco<>(event.getEntityModels().bakeLayer(Pleco.LAYER_LOCATION));
            Item sunfish=BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("hybrid_aquatic","sunfish"));
            Sunfish<?> sunfishModel=new Sunfish<>(event.getEntityModels().bakeLayer(Sunfish.LAYER_LOCATION));
            Item trout=BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("hybrid_aquatic","trout"));
            Trout<?> troutModel=new Trout<>(event.getEntityModels().bakeLayer(Trout.LAYER_LOCATION));
            Item tuna=BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("hybrid_aquatic","tuna"));
            Tuna<?> tunaModel=new Tuna<>(event.getEntityModels().bakeLayer(Tuna.LAYER_LOCATION));
            Item damselfish=BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("hybrid_aquatic","damselfish"));
            Damselfish<?> damselfishModel=new Damselfish<>(event.getEntityModels().bakeLayer(Damselfish.LAYER_LOCATION));
            Item oarfish=BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("hybrid_aquatic","oarfish"));
            Oarfish<?> oarfishModel=new Oarfish<>(event.getEntityModels().bakeLayer(Oarfish.LAYER_LOCATION));
            Item opah=BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("hybrid_aquatic","opah"));
            Opah<?> opahModel=new Opah<>(event.getEntityModels().bakeLayer(Opah.LAYER_LOCATION));
            Item carp=BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("hybrid_aquatic","carp"));
            Carp<?> carpModel=new Carp<>(event.getEntityModels().bakeLayer(Carp.LAYER_LOCATION));
            Item flashlightfish=BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("hybrid_aquatic","flashlight_fish"));
            Flashlightfish<?> flashlightfishModel=new Flashlightfish<>(event.getEntityModels().bakeLayer(Flashlightfish.LAYER_LOCATION));
            Item flyingfish=BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("hybrid_aquatic","flying_fish"));
            Flyingfish<?> flyingfishModel=new Flyingfish<>(event.getEntityModels().bakeLayer(Flyingfish.LAYER_LOCATION));
            Item hagfish=BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("hybrid_aquatic","hagfish"));
            Hagfish<?> hagfishModel=new Hagfish<>(event.getEntityModels().bakeLayer(Hagfish.LAYER_LOCATION));
            Item johndory=BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("hybrid_aquatic","john_dory"));
            Johndory<?> johndoryModel=new Johndory<>(event.getEntityModels().bakeLayer(Johndory.LAYER_LOCATION));
            Item needlefish=BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("hybrid_aquatic","needlefish"));
            Needlefish<?> needlefishModel=new Needlefish<>(event.getEntityModels().bakeLayer(Needlefish.LAYER_LOCATION));
            Item piranha=BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("hybrid_aquatic","piranha"));
            Piranha<?> piranhaModel=new Piranha<>(event.getEntityModels().bakeLayer(Piranha.LAYER_LOCATION));
            Item ratfish=BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("hybrid_aquatic","ratfish"));
            Ratfish<?> ratfishModel=new Ratfish<>(event.getEntityModels().bakeLayer(Ratfish.LAYER_LOCATION));
            Item squirrelfish=BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("hybrid_aquatic","squirrelfish"));
            Squirrelfish<?> squirrelfishModel=new Squirrelfish<>(event.getEntityModels().bakeLayer(Squirrelfish.LAYER_LOCATION));
            Item danio=BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("hybrid_aquatic","danio"));
            Danio<?> danioModel=new Danio<>(event.getEntityModels().bakeLayer(Danio.LAYER_LOCATION));
            Item discus=BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("hybrid_aquatic","discus"));
            Discus<?> discusModel=new Discus<>(event.getEntityModels().bakeLayer(Discus.LAYER_LOCATION));
            Item gourami=BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("hybrid_aquatic","gourami"));
            Gourami<?> gouramiModel=new Gourami<>(event.getEntityModels().bakeLayer(Gourami.LAYER_LOCATION));
            Item mackerel=BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("hybrid_aquatic","mackerel"));
            Mackerel<?> mackerelModel=new Mackerel<>(event.getEntityModels().bakeLayer(Mackerel.LAYER_LOCATION));
            Item morayeel=BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("hybrid_aquatic","moray_eel"));
            Morayeel<?> morayeelModel=new Morayeel<>(event.getEntityModels().bakeLayer(Morayeel.LAYER_LOCATION));
            Item seahorse=BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("hybrid_aquatic","seahorse"));
            Seahorse<?> seahorseModel=new Seahorse<>(event.getEntityModels().bakeLayer(Seahorse.LAYER_LOCATION));
            Item stingray=BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("hybrid_aquatic","stingray"));
            Stingray<?> stingrayModel=new Stingray<>(event.getEntityModels().bakeLayer(Stingray.LAYER_LOCATION));
            Item tetra=BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("hybrid_aquatic","tetra"));
            Tetra<?> tetraModel=new Tetra<>(event.getEntityModels().bakeLayer(Tetra.LAYER_LOCATION));
            Item tigerbarb=BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("hybrid_aquatic","tiger_barb"));
            Tigerbarb<?> tigerbarbModel=new Tigerbarb<>(event.getEntityModels().bakeLayer(Tigerbarb.LAYER_LOCATION));
            Item dragonfish=BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("hybrid_aquatic","dragonfish"));
            Dragonfish<?> dragonfishModel=new Dragonfish<>(event.getEntityModels().bakeLayer(Dragonfish.LAYER_LOCATION));
            Item goldendorado=BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("hybrid_aquatic","golden_dorado"));
            Goldendorado<?> goldendoradoModel=new Goldendorado<>(event.getEntityModels().bakeLayer(Goldendorado.LAYER_LOCATION));
            Item herring=BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("hybrid_aquatic","herring"));
            Herring<?> herringModel=new Herring<>(event.getEntityModels().bakeLayer(Herring.LAYER_LOCATION));
            Item lionfish=BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("hybrid_aquatic","lionfish"));
            Lionfish<?> lionfishModel=new Lionfish<>(event.getEntityModels().bakeLayer(Lionfish.LAYER_LOCATION));
            Item rockfish=BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("hybrid_aquatic","rockfish"));
            Rockfish<?> rockfishModel=new Rockfish<>(event.getEntityModels().bakeLayer(Rockfish.LAYER_LOCATION));
            Item seabass=BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("hybrid_aquatic","sea_bass"));
            Seabass<?> seabassModel=new Seabass<>(event.getEntityModels().bakeLayer(Seabass.LAYER_LOCATION));
            Item snailfish=BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("hybrid_aquatic","snailfish"));
            Snailfish<?> snailfishModel=new Snailfish<>(event.getEntityModels().bakeLayer(Snailfish.LAYER_LOCATION));
            Item stonefish=BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("hybrid_aquatic","stonefish"));
            Stonefish<?> stonefishModel=new Stonefish<>(event.getEntityModels().bakeLayer(Stonefish.LAYER_LOCATION));
            Item surgeonfish=BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("hybrid_aquatic","surgeonfish"));
            Surgeonfish<?> surgeonfishModel=new Surgeonfish<>(event.getEntityModels().bakeLayer(Surgeonfish.LAYER_LOCATION));
            Item trevally=BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("hybrid_aquatic","trevally"));
            Trevally<?> trevallyModel=new Trevally<>(event.getEntityModels().bakeLayer(Trevally.LAYER_LOCATION));
            Item triggerfish=BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("hybrid_aquatic","triggerfish"));
            Triggerfish<?> triggerfishModel=new Triggerfish<>(event.getEntityModels().bakeLayer(Triggerfish.LAYER_LOCATION));
            // Insertion starts only after every model has been built, so an exception while baking
            // leaves the map with none of these entries rather than a partial set. Map.put
            // replaces any existing value for the same item key. An entry Starcatcher already held
            // for one of these items is therefore overwritten, and if two lookups yield the same
            // item, the later put wins.
            modelMap.put(blobfish,blobfishModel);
            modelMap.put(anglerfish,anglerfishModel);
            modelMap.put(mahi,mahiModel);
            modelMap.put(african_butterflyfish,african_butterflyfishModel);
            modelMap.put(barreleye,barreleyeModel);
            modelMap.put(betta,bettaModel);
            // The combined Blowfish model, built from the three sized layers, is the only value
            // stored for the blowfish item; the three sized models are never put into the map on
            // their own.
            modelMap.put(blowfish,blowfishModel);
            modelMap.put(boxfish,boxfishModel);
            modelMap.put(cichlid,cichlidModel);
            modelMap.put(goldfish,goldfishModel);
            modelMap.put(coelacanth,coelacanthModel);
            modelMap.put(parrotfish,parrotfishModel);
            modelMap.put(pearlfish,pearlfishModel);
            modelMap.put(wrasse,wrasseModel);
            modelMap.put(clownfish,clownfishModel);
            modelMap.put(oceansunfish,oceansunfishModel);
            modelMap.put(pleco,plecoModel);
            modelMap.put(sunfish,sunfishModel);
            modelMap.put(trout,troutModel);
            modelMap.put(tuna,tunaModel);
            modelMap.put(damselfish,damselfishModel);
            modelMap.put(oarfish,oarfishModel);
            modelMap.put(opah,opahModel);
            modelMap.put(carp,carpModel);
            modelMap.put(flashlightfish,flashlightfishModel);
            modelMap.put(flyingfish,flyingfishModel);
            modelMap.put(hagfish,hagfishModel);
            modelMap.put(johndory,johndoryModel);
            modelMap.put(needlefish,needlefishModel);
            modelMap.put(piranha,piranhaModel);
            modelMap.put(ratfish,ratfishModel);
            modelMap.put(squirrelfish,squirrelfishModel);
            modelMap.put(danio,danioModel);
            modelMap.put(discus,discusModel);
            modelMap.put(gourami,gouramiModel);
            modelMap.put(mackerel,mackerelModel);
            modelMap.put(morayeel,morayeelModel);
            modelMap.put(seahorse,seahorseModel);
            modelMap.put(stingray,stingrayModel);
            modelMap.put(tetra,tetraModel);
            modelMap.put(tigerbarb,tigerbarbModel);
            modelMap.put(dragonfish,dragonfishModel);
            modelMap.put(goldendorado,goldendoradoModel);
            modelMap.put(herring,herringModel);
            modelMap.put(lionfish,lionfishModel);
            modelMap.put(rockfish,rockfishModel);
            modelMap.put(seabass,seabassModel);
            modelMap.put(snailfish,snailfishModel);
            modelMap.put(stonefish,stonefishModel);
            modelMap.put(surgeonfish,surgeonfishModel);
            modelMap.put(trevally,trevallyModel);
            modelMap.put(triggerfish,triggerfishModel);
            // Reached only when every lookup, bake and put above finished without throwing, so
            // this message means the full set of entries is in the map.
            LOGGER.info("Registered Hybrid Aquatic 3D fish models with Starcatcher.");
        }catch(Exception exception) {
            LOGGER.error("Failed while creating or registering Hybrid Aquatic fish models. Starcatcher will continue loading, but some compat models may be missing.",exception);
        }
    }

    /**
     * Reads the public static field named map on Starcatcher's FishRenderer class by reflection,
     * so no Starcatcher type is named in this code. It returns the live map object. When the class
     * or field cannot be reached, or the value is not a Map, it logs and returns null instead.
     */
    @SuppressWarnings("unchecked") private static Map<Item,EntityModel<?>> getStarcatcherFishModelMap() {
        try{
            // When Starcatcher's class is not on the classpath, this throws
            // ClassNotFoundException, a ReflectiveOperationException, and control moves to the
            // catch below.
            Class<?> fishRendererClass=Class.forName("com.wdiscute.starcatcher.fishentity.FishRenderer");
            // getField finds only public fields, whether declared or inherited. A field that is
            // missing or not public raises NoSuchFieldException.
            Field mapField=fishRendererClass.getField("map");
            // A null receiver is how a static field is read. The cast checks only that the value
            // is a Map. Its key and value types are erased at run time and are not verified here,
            // which is why the unchecked warning is suppressed on the method; a mismatch would
            // only surface where entries are later used.
            return(Map<Item,EntityModel<?>>)mapField.get(null);
        }catch(ReflectiveOperationException|ClassCastException exception) {
            LOGGER.error("Could not access Starcatcher's FishRenderer model map. Hybrid Aquatic custom fish models will not be registered.",exception);
            // null is the signal that addFishModels checks before doing any baking, so a missing
            // Starcatcher costs only this one log line.
            return null;
        }
    }
}
