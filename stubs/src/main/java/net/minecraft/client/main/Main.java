// Stand-in for the game: the stand-in host. It loads the mod as Forge does and runs typed commands (see README).
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.io.Reader;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Camera;
import net.minecraft.client.Minecraft;
import net.minecraft.client.color.item.ItemColor;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.culling.Frustum;
import net.minecraft.client.renderer.entity.ItemRenderer;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.client.resources.model.SimpleBakedModel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.NeutralMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.CommandBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ModelEvent;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.client.event.RenderLevelStageEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public final class Main {
    /** Where the host and the stand-in print: chat, sounds, particles, draws and command answers. */
    public static PrintStream out = System.out;
    private static final InteractionHand HAND = InteractionHand.MAIN_HAND;
    private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");

    private record LoadedMod(String id, Path root, IEventBus bus) {
    }

    private final List<LoadedMod> mods = new ArrayList<>();
    private MinecraftServer server;
    private Minecraft minecraft;
    private Player player;
    private Holder<DamageType> genericDamage;
    private Holder<DamageType> playerAttack;

    public Main(PrintStream output) {
        out = output;
    }

    public static void main(String[] args) throws IOException {
        Main host = new Main(System.out);
        host.load();
        host.run(new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
    }

    public Player player() {
        return player;
    }

    public void run(BufferedReader in) throws IOException {
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            line = line.strip();
            if (!line.isEmpty() && !line.startsWith("#")) {
                command(line);
            }
        }
    }

    // ---- Loading, as Forge does it ----

    public void load() throws IOException {
        MinecraftForge.EVENT_BUS = new EventBus();
        Registry.clearAll();
        Language.clear();
        registerVanilla();
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        try (InputStream vanillaLang = loader.getResourceAsStream("assets/minecraft/lang/en_us.json")) {
            Language.load(vanillaLang);
        }
        for (URL toml : Collections.list(loader.getResources("META-INF/mods.toml"))) {
            constructMod(toml, loader);
        }
        // RegisterEvent is posted for only these four registries, on each mod's own bus. Forge
        // fires it for every registry and also posts setup events such as FMLCommonSetupEvent and
        // FMLClientSetupEvent, which this host does not send.
        for (LoadedMod mod : mods) {
            mod.bus().post(new RegisterEvent(Registries.f_256747_));
            mod.bus().post(new RegisterEvent(Registries.ITEM));
            mod.bus().post(new RegisterEvent(Registries.BLOCK_ENTITY_TYPE));
            mod.bus().post(new RegisterEvent(Registries.f_279569_));
        }
        for (LoadedMod mod : mods) {
            readData(mod);
        }
        ClientLevel clientLevel = new ClientLevel(Level.key("overworld"));
        minecraft = new Minecraft(clientLevel, bakeClient(loader));
        createWorld(clientLevel);
        for (LoadedMod mod : mods) {
            out.printf("Loaded %s: %d blocks, %d items, %d block entity types, %d creative tabs%n", mod.id(),
                    count(Registries.f_256747_, mod), count(Registries.ITEM, mod),
                    count(Registries.BLOCK_ENTITY_TYPE, mod), count(Registries.f_279569_, mod));
        }
    }

    private void constructMod(URL toml, ClassLoader loader) throws IOException {
        String text;
        try (InputStream in = toml.openStream()) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Matcher matcher = MOD_ID.matcher(text);
        if (!matcher.find()) {
            return;
        }
        String modId = matcher.group(1);
        Path root;
        try {
            root = Path.of(toml.toURI()).getParent().getParent();
        } catch (URISyntaxException e) {
            throw new IOException(e);
        }
        List<Class<?>> classes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace(file.getFileSystem().getSeparator(), ".");
                classes.add(Class.forName(name.substring(0, name.length() - ".class".length()), false, loader));
            }
        } catch (ClassNotFoundException e) {
            throw new IOException(e);
        }
        LoadedMod mod = new LoadedMod(modId, root, new EventBus());
        try {
            Class<?> modClass = classes.stream()
                    .filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId))
                    .findFirst().orElseThrow(() -> new IOException("No @Mod class for " + modId));
            modClass.getConstructor(FMLJavaModLoadingContext.class).newInstance(new FMLJavaModLoadingContext(mod.bus()));
        } catch (ReflectiveOperationException e) {
            throw new IOException("Could not construct " + modId, e);
        }
        for (Class<?> type : classes) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (subscriber != null && (subscriber.modid().isEmpty() || subscriber.modid().equals(modId))
                    && List.of(subscriber.value()).contains(Dist.CLIENT)) {
                (subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? mod.bus() : MinecraftForge.EVENT_BUS).register(type);
            }
        }
        mods.add(mod);
    }

    private static void readData(LoadedMod mod) throws IOException {
        Path lang = mod.root().resolve("assets/" + mod.id() + "/lang/en_us.json");
        if (Files.exists(lang)) {
            try (InputStream in = Files.newInputStream(lang)) {
                Language.load(in);
            }
        }
        Path damageTypes = mod.root().resolve("data/" + mod.id() + "/damage_type");
        if (!Files.isDirectory(damageTypes)) {
            return;
        }
        try (Stream<Path> files = Files.list(damageTypes)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".json"))::iterator) {
                JsonObject json = parse(Files.newBufferedReader(file));
                String name = file.getFileName().toString();
                Registry.of(Registries.f_268580_).register(new ResourceLocation(mod.id(), name.substring(0, name.length() - 5)),
                        new DamageType(json.get("message_id").getAsString(), json.get("exhaustion").getAsFloat()));
            }
        }
    }

    private ItemRenderer bakeClient(ClassLoader loader) throws IOException {
        SimpleBakedModel missing = new SimpleBakedModel("minecraft:missing", null, new TextureAtlasSprite("missingno"));
        Map<ModelResourceLocation, BakedModel> models = new HashMap<>();
        for (ResourceLocation id : Registry.of(Registries.ITEM).keys()) {
            URL json = loader.getResource("assets/" + id.getNamespace() + "/models/item/" + id.getPath() + ".json");
            if (json != null) {
                JsonObject model = parse(new InputStreamReader(json.openStream(), StandardCharsets.UTF_8));
                JsonObject textures = model.has("textures") ? model.getAsJsonObject("textures") : new JsonObject();
                models.put(new ModelResourceLocation(id, "inventory"), new SimpleBakedModel(
                        id.getNamespace() + ":item/" + id.getPath(),
                        model.has("parent") ? model.get("parent").getAsString() : null,
                        new TextureAtlasSprite(textures.has("layer0") ? textures.get("layer0").getAsString() : "missingno")));
            }
        }
        Map<Item, ItemColor> colors = new HashMap<>();
        for (LoadedMod mod : mods) {
            mod.bus().post(new ModelEvent.ModifyBakingResult(models));
            mod.bus().post(new RegisterColorHandlersEvent.Item(colors));
        }
        return new ItemRenderer(models, missing, colors);
    }

    private static JsonObject parse(Reader reader) throws IOException {
        try (reader) {
            return JsonParser.parseReader(reader).getAsJsonObject();
        }
    }

    private static <T> long count(ResourceKey<? extends Registry<T>> key, LoadedMod mod) {
        return Registry.of(key).keys().stream().filter(id -> id.getNamespace().equals(mod.id())).count();
    }

    private static void registerVanilla() {
        Registry<Block> blocks = Registry.of(Registries.f_256747_);
        blocks.register(new ResourceLocation("air"), Blocks.f_50016_);
        blocks.register(new ResourceLocation("stone"), Blocks.STONE);
        blocks.register(new ResourceLocation("command_block"), Blocks.COMMAND_BLOCK);
        Registry<Item> items = Registry.of(Registries.ITEM);
        items.register(new ResourceLocation("air"), Items.AIR);
        items.register(new ResourceLocation("stone"), Items.STONE);
        items.register(new ResourceLocation("command_block"), Items.f_42116_);
        items.register(new ResourceLocation("debug_stick"), Items.f_42751_);
        items.register(new ResourceLocation("structure_block"), Items.f_42352_);
        items.register(new ResourceLocation("zombie_spawn_egg"), Items.ZOMBIE_SPAWN_EGG);
        items.register(new ResourceLocation("wolf_spawn_egg"), Items.WOLF_SPAWN_EGG);
        Registry.of(Registries.BLOCK_ENTITY_TYPE).register(new ResourceLocation("command_block"), BlockEntityType.COMMAND_BLOCK);
        Registry<EntityType<?>> entityTypes = Registry.of(Registries.ENTITY_TYPE);
        entityTypes.register(new ResourceLocation("player"), EntityType.PLAYER);
        entityTypes.register(new ResourceLocation("zombie"), EntityType.ZOMBIE);
        entityTypes.register(new ResourceLocation("wolf"), EntityType.WOLF);
        entityTypes.register(new ResourceLocation("armor_stand"), EntityType.ARMOR_STAND);
        entityTypes.register(new ResourceLocation("ender_dragon"), EntityType.ENDER_DRAGON);
        entityTypes.register(new ResourceLocation("boat"), EntityType.BOAT);
        Registry.of(Registries.MOB_EFFECT).register(new ResourceLocation("slowness"), MobEffects.f_19597_);
        Registry.of(Registries.f_279569_).register(new ResourceLocation("tools_and_utilities"),
                CreativeModeTab.builder().m_257941_(Component.m_237115_("itemGroup.tools")).m_257652_());
        Registry<DamageType> damageTypes = Registry.of(Registries.f_268580_);
        damageTypes.register(new ResourceLocation("generic"), new DamageType("generic", 0.0F));
        damageTypes.register(new ResourceLocation("player_attack"), new DamageType("player", 0.1F));
    }

    private void createWorld(ClientLevel clientLevel) {
        server = new MinecraftServer();
        server.addLevel(new ServerLevel(server, Level.key("overworld"), clientLevel));
        server.addLevel(new ServerLevel(server, Level.key("the_nether"), null));
        server.addLevel(new ServerLevel(server, Level.key("the_end"), null));
        ServerLevel overworld = level("minecraft:overworld");
        player = new Player(EntityType.PLAYER, overworld, "Dev");
        player.m_7678_(0.5D, 64.0D, 0.5D, 0.0F, 0.0F);
        overworld.addFreshEntity(player);
        Registry<DamageType> damageTypes = Registry.of(Registries.f_268580_);
        genericDamage = damageTypes.m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("generic")));
        playerAttack = damageTypes.m_246971_(ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("player_attack")));
    }

    // ---- Typed commands ----

    public void command(String line) {
        String[] a = line.split("\\s+");
        try {
            switch (a[0]) {
                case "give" -> player.setItemSlot(EquipmentSlot.MAINHAND, stackOf(a[1]));
                case "wear" -> player.setItemSlot(EquipmentSlot.FEET, stackOf(a[1]));
                case "sneak" -> player.setShiftKeyDown(switch (a[1]) {
                    case "on" -> true;
                    case "off" -> false;
                    default -> throw new IllegalArgumentException("sneak takes on or off");
                });
                case "spawn" -> spawn(a);
                case "effect" -> out.println("effect: " + living(a[1]).m_7292_(new MobEffectInstance(
                        value(ForgeRegistries.MOB_EFFECTS, a[2]), Integer.parseInt(a[3]), Integer.parseInt(a[4]),
                        false, true, true)));
                case "hit" -> hit(a);
                // Only the held item's interactLivingEntity runs here. The game's player
                // interaction first fires Forge's entity interact event and gives the target its
                // own interact before falling back to the item.
                case "interact" -> out.println("interact: " + (entity(a[1]) instanceof LivingEntity target
                        ? held().getItem().m_6880_(held(), player, target, HAND) : InteractionResult.PASS));
                // The item's use is called directly. The game's item-use path also checks the item
                // cooldown and fires Forge's right-click item event first.
                case "use" -> out.println("use: " + held().getItem().m_7203_(player.m_9236_(), player, HAND).getResult());
                case "useon" -> useOn(pos(a), Direction.valueOf(a[4].toUpperCase(Locale.ROOT)));
                case "mine" -> mine(pos(a));
                case "setblock" -> setBlock(a);
                case "block" -> {
                    BlockPos pos = pos(a);
                    BlockEntity blockEntity = player.m_9236_().m_7702_(pos);
                    out.println("block: " + player.m_9236_().m_8055_(pos)
                            + (blockEntity == null ? "" : " " + blockEntity.m_187480_()));
                }
                case "hurt" -> hurt(entity(a[1]), Float.parseFloat(a[2]));
                case "tick" -> tick(a.length > 1 ? Integer.parseInt(a[1]) : 1);
                case "go" -> go(a);
                case "entities" -> server.numberedEntities().forEach(e -> out.println(describe(e)));
                case "stack" -> out.println("stack: " + held());
                case "tooltip" -> tooltip();
                case "tabs" -> tabs();
                case "model" -> model();
                case "render" -> render(new Vec3(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3])));
                default -> out.println("unknown command: " + a[0]);
            }
        } catch (RuntimeException e) {
            out.println("bad argument in '" + line + "': " + e);
        }
    }

    private ItemStack held() {
        return player.m_21120_(HAND);
    }

    private static <T> T value(IForgeRegistry<T> registry, String id) {
        T value = registry.getValue(new ResourceLocation(id));
        if (value == null) {
            throw new IllegalArgumentException("unknown id " + id);
        }
        return value;
    }

    private static ItemStack stackOf(String id) {
        Item item = value(ForgeRegistries.ITEMS, id);
        return item == Items.AIR ? ItemStack.EMPTY : new ItemStack(item);
    }

    public Entity entity(String number) {
        int n = Integer.parseInt(number);
        if (n < 1 || n > server.numberedEntities().size()) {
            throw new IllegalArgumentException("no entity #" + n);
        }
        return server.numberedEntities().get(n - 1);
    }

    private LivingEntity living(String number) {
        if (entity(number) instanceof LivingEntity living) {
            return living;
        }
        throw new IllegalArgumentException("#" + number + " is not living");
    }

    private ServerLevel level(String dimension) {
        ServerLevel level = server.getLevel(Level.key(dimension));
        if (level == null) {
            throw new IllegalArgumentException("unknown dimension " + dimension);
        }
        return level;
    }

    private static BlockPos pos(String[] a) {
        return new BlockPos(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]));
    }

    private void spawn(String[] a) {
        EntityType<?> type = value(ForgeRegistries.ENTITY_TYPES, a[1]);
        ServerLevel level = a.length > 5 ? level(a[5]) : (ServerLevel) player.m_9236_();
        Entity entity = type.create(level);
        entity.m_7678_(Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]), 0.0F, 0.0F);
        level.addFreshEntity(entity);
        out.println("#" + entity.id + " " + a[1]);
    }

    private void hit(String[] a) {
        Entity target = entity(a[1]);
        if (a.length > 2 && a[2].equals("part")) {
            target = target.getParts().get(0);
        }
        boolean cancelled = held().getItem().onLeftClickEntity(held(), player, target);
        if (!cancelled) {
            // Damage here is a fixed 1.0 after onLeftClickEntity. The game's player attack fires
            // Forge's attack event and works the amount out from attack attributes, enchantments
            // and cooldown.
            target.m_6469_(new DamageSource(playerAttack, player), 1.0F);
        }
        out.println(cancelled ? "hit: cancelled" : "hit: attacked");
    }

    private void hurt(Entity target, float amount) {
        DamageSource source = target == player ? new DamageSource(genericDamage, null) : new DamageSource(playerAttack, player);
        out.println("hurt: " + target.m_6469_(source, amount));
    }

    private void useOn(BlockPos pos, Direction face) {
        Level level = player.m_9236_();
        BlockState state = level.m_8055_(pos);
        BlockHitResult hit = new BlockHitResult(new Vec3(pos.x() + 0.5D, pos.y() + 0.5D, pos.z() + 0.5D), face, pos, false);
        InteractionResult result = InteractionResult.PASS;
        // The game's check that skips the block's own use when sneaking also counts an item in the
        // off hand; here only the main hand is checked.
        if (!player.m_6144_() || held().m_41619_()) {
            result = state.m_60734_().m_6227_(state, level, pos, player, HAND, hit);
        }
        if (result == InteractionResult.PASS) {
            result = held().getItem().m_6225_(new UseOnContext(player, HAND, hit));
        }
        if (result == InteractionResult.PASS) {
            result = held().getItem().m_7203_(level, player, HAND).getResult();
        }
        out.println("useon: " + result);
    }

    private void mine(BlockPos pos) {
        boolean kept = held().getItem().onBlockStartBreak(held(), pos, player);
        if (!kept) {
            // Breaking here only replaces the block with air using flags 3. The game's block break
            // also runs the block's and the held item's break hooks and drops.
            player.m_9236_().m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
        }
        out.println(kept ? "mine: kept" : "mine: broken");
    }

    private void setBlock(String[] a) {
        BlockPos pos = pos(a);
        BlockState state = value(ForgeRegistries.BLOCKS, a[4]).m_49966_();
        String command = null;
        for (int i = 5; i < a.length; i++) {
            String[] pair = a[i].split("=", 2);
            if (pair[0].equals("Command")) {
                command = pair[1];
            } else {
                state = state.withParsed(pair[0], pair[1]);
            }
        }
        Level level = player.m_9236_();
        level.m_7731_(pos, state, 3);
        if (command != null && level.m_7702_(pos) instanceof CommandBlockEntity commandBlock) {
            commandBlock.setCommand(command);
        }
    }

    private void tick(int count) {
        for (int i = 0; i < count; i++) {
            for (ServerLevel level : server.m_129785_()) {
                level.tick();
            }
        }
    }

    private void go(String[] a) {
        ServerLevel target = level(a[1]);
        ((ServerLevel) player.m_9236_()).removeEntity(player);
        target.addFreshEntity(player);
        if (a.length > 4) {
            player.m_6034_(Double.parseDouble(a[2]), Double.parseDouble(a[3]), Double.parseDouble(a[4]));
        }
    }

    private static String describe(Entity e) {
        StringBuilder line = new StringBuilder(String.format(Locale.ROOT, "#%d %s %s %s %.2f %.2f %.2f rot %.1f %.1f",
                e.id, ForgeRegistries.ENTITY_TYPES.getKey(e.m_6095_()), e.m_5446_().getString(),
                e.m_9236_().m_46472_().m_135782_(), e.m_20185_(), e.m_20186_(), e.m_20189_(), e.m_146908_(), e.m_146909_()));
        if (e instanceof LivingEntity living) {
            line.append(String.format(Locale.ROOT, " health %.1f/%.1f", living.m_21223_(), living.m_21233_()));
        }
        line.append(e.m_213877_() ? " removed" : e.m_6084_() ? " alive" : " dead");
        line.append(" Invulnerable=").append(e.m_20147_()).append(" NoGravity=").append(e.m_20068_());
        if (e instanceof Mob mob) {
            line.append(" NoAI=").append(mob.m_21525_());
        }
        if (e instanceof LivingEntity living) {
            line.append(" effects=").append(living.m_21220_());
        }
        if (e.getVehicle() != null) {
            line.append(" vehicle=").append(e.getVehicle());
        }
        if (!e.m_20197_().isEmpty()) {
            line.append(" passengers=").append(e.m_20197_());
        }
        if (e instanceof Mob mob) {
            line.append(" target=").append(mob.m_5448_()).append(" memories=").append(mob.m_6274_());
        }
        if (e instanceof NeutralMob neutral) {
            line.append(" anger=").append(neutral.getPersistentAngerTarget());
        }
        return line.append(" data=").append(e.getPersistentData()).toString();
    }

    private void tooltip() {
        List<Component> lines = new ArrayList<>();
        lines.add(held().getHoverName());
        // This tooltip holds only the hover name and the item's own hover text. The game's stack
        // tooltip also adds sections such as enchantments and attribute lines, and fires Forge's
        // tooltip event.
        held().getItem().m_7373_(held(), minecraft.f_91073_, lines, () -> false);
        lines.forEach(component -> out.println(component.getString()));
        out.println("foil: " + held().getItem().m_5812_(held()));
    }

    private void tabs() {
        Registry<CreativeModeTab> tabs = Registry.of(Registries.f_279569_);
        for (ResourceLocation id : tabs.keys()) {
            CreativeModeTab tab = tabs.getValue(id);
            ResourceKey<CreativeModeTab> key = ResourceKey.m_135785_(Registries.f_279569_, id);
            List<ItemStack> entries = tab.buildContents(output ->
                    mods.forEach(mod -> mod.bus().post(new BuildCreativeModeTabContentsEvent(key, output))));
            out.println("tab " + id + " \"" + tab.getDisplayName().getString() + "\" icon "
                    + ForgeRegistries.ITEMS.getKey(tab.getIconItem().getItem()) + ": " + entries.stream()
                    .map(stack -> String.valueOf(ForgeRegistries.ITEMS.getKey(stack.getItem())))
                    .collect(Collectors.joining(", ")));
        }
    }

    private void model() {
        BakedModel model = minecraft.m_91291_().m_174264_(held(), minecraft.f_91073_, player, 0);
        out.println("model: " + model + ", tint 0 " + tint(0) + ", tint 1 " + tint(1));
    }

    private String tint(int index) {
        int color = minecraft.m_91291_().getColor(held(), index);
        return color == -1 ? "none" : String.format("%06X", color & 0xFFFFFF);
    }

    private static void render(Vec3 cameraPos) {
        Camera camera = new Camera(cameraPos);
        Frustum frustum = new Frustum(cameraPos, 64.0D);
        PoseStack poseStack = new PoseStack();
        // Only the AFTER_SKY and AFTER_LEVEL stages fire here, sharing one pose stack. The game's
        // level renderer posts many stages in between, such as solid and translucent blocks and
        // particles.
        MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_SKY, poseStack, camera, frustum));
        MinecraftForge.EVENT_BUS.post(new RenderLevelStageEvent(RenderLevelStageEvent.Stage.AFTER_LEVEL, poseStack, camera, frustum));
        out.println("render: colour writes " + (RenderSystem.colorWrites() ? "on" : "off"));
    }
}
