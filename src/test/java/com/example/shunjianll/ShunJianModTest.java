/*
 * Exercises the mod's load phases, config file, item registration, model resources and the sword's
 * combat, ability and durability rules against stub Minecraft classes. Most tests begin with
 * start, which may write config text, runs preInit, init and postInit on a new mod object, then
 * re-reads the sword from ModItems and rebuilds the shared world, player and held stack. A second
 * start in one test therefore replaces the player, the world and their mobs, chat lines and
 * particles. ModConfig keeps its values in static fields, so each start reloads them from the file
 * it was given.
 */
package com.example.shunjianll;

import static org.junit.Assert.*;

import com.example.shunjianll.config.ModConfig;
import com.example.shunjianll.damage.ModDamageSources;
import com.example.shunjianll.items.ModItems;
import com.example.shunjianll.items.ShunJianSword;

import java.io.File;
import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.WorldServer;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.registries.ForgeRegistry;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.WriterAppender;
import org.apache.logging.log4j.core.config.Configurator;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ShunJianModTest {
    /**
     * Each test gets its own temporary folders, removed afterwards, so a config file written by
     * one test is never read by another.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * Set by start and read by the helpers and tests, so these are only usable after start has
     * run.
     */
    private ShunJianSword sword;
    private WorldServer world;
    private EntityPlayer player;
    private ItemStack stack;

    /** Runs the mod's phases with the config text (if any), then gives the sword to a player looking along +x. */
    private File start(String config) throws IOException {
        // newFolder gives a fresh root on every call, so with a null config no file exists yet and
        // the mod itself must create it.
        File file = new File(folder.newFolder(), "shunjianll/config.cfg");
        if (config != null) {
            // The shunjianll subfolder does not exist in a fresh root, so it has to be made before
            // the text can be written.
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), config.getBytes(StandardCharsets.UTF_8));
        }
        ShunJianMod mod = new ShunJianMod();
        // The folder handed to preInit is the root two levels above config.cfg, so the mod must
        // put its file in shunjianll/config.cfg under it.
        mod.preInit(new FMLPreInitializationEvent(ShunJianMod.MODID, file.getParentFile().getParentFile()));
        mod.init(new FMLInitializationEvent());
        mod.postInit(new FMLPostInitializationEvent());
        sword = (ShunJianSword) ModItems.shunJianSword;
        world = new WorldServer();
        player = new EntityPlayer(world, "Player");
        // With the stub's look formula a yaw of -90 gives the look vector (1, 0, 0): the yaw term
        // becomes π/2 − π = −π/2, x = sin(−π/2)·−cos 0 = 1 and z = cos(−π/2)·−1 = 0, so mobs at
        // positive x lie ahead.
        player.field_70177_z = -90.0F;
        // The player is added to the world so that entity searches can see it, which lets the
        // swing test check that the player is not hit.
        world.func_72838_d(player);
        stack = new ItemStack(sword);
        player.func_184201_a(EntityEquipmentSlot.MAINHAND, stack);
        return file;
    }

    private static StringWriter captureLog() {
        StringWriter log = new StringWriter();
        // With a null layout log4j falls back to the pattern "%m%n", which gives one bare message
        // per line as the first test expects; the nanoTime suffix keeps the appender names of
        // repeated captures apart.
        WriterAppender appender = WriterAppender.createAppender(null, null, log, "test" + System.nanoTime(), false, true);
        appender.start();
        // The level is set to INFO before the appender is attached, so the mod's info messages
        // reach the writer.
        Configurator.setLevel(ShunJianMod.MODID, Level.INFO);
        ((Logger) LogManager.getLogger(ShunJianMod.MODID)).addAppender(appender);
        return log;
    }

    private static String read(String path) throws IOException {
        return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
    }

    /**
     * Mobs stand at height 0 and start at the stub's default maximum health of 20.
     */
    private EntityLivingBase mob(double x, double z) {
        EntityLivingBase mob = new EntityLivingBase(world, "Mob");
        mob.func_70107_b(x, 0, z);
        world.func_72838_d(mob);
        return mob;
    }

    /** The stack's inventory update (unless it was dropped), then the player tick event. */
    private void tick(boolean carried) {
        if (carried) {
            sword.func_77663_a(stack, world, player, 0, true);
        }
        ShunJianSword.EventHandler.onPlayerTick(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
    }

    /**
     * Returns the amounts of the main-hand attack speed modifiers, keyed by the attribute's name.
     */
    private List<Double> attackSpeedModifiers() {
        return sword.func_111205_h(EntityEquipmentSlot.MAINHAND).get(SharedMonsterAttributes.field_188790_f.func_111108_a())
                .stream().map(modifier -> modifier.func_111164_d()).collect(Collectors.toList());
    }

    @Test
    public void loadRunsThePhasesInOrderAndBuildsTheSword() throws IOException {
        StringWriter log = captureLog();
        assertTrue(start(null).isFile());
        // Exactly three lines means each phase logs once, in order, and nothing else from the
        // mod's logger arrives at INFO or above.
        assertEquals(String.format("预初始化完成%n初始化完成%n后初始化完成%n"), log.toString());
    }

    @Test
    public void configIsWrittenWithEveryKeyAndEditsAreReadBackClamped() throws IOException {
        String written = read(start(null).getPath());
        // Splitting on a key's indented comment start gives one piece more than there are matches,
        // so 16 comment lines and 16 quoted-name assignments must be written.
        assertEquals(16, written.split("\n    # ").length - 1);
        assertEquals(16, written.split("\"=").length - 1);
        assertTrue(written.contains("# Range attack width in blocks (范围攻击宽度, 单位: 格)"));

        // Out-of-range edits must come back clamped: distance 500 drops to 100, width 0 rises to 1
        // and damage -4 rises to 1.
        start(written.replace("\"Range Attack Distance\"=30.0", "\"Range Attack Distance\"=500")
                .replace("\"Range Attack Width\"=3.0", "\"Range Attack Width\"=0")
                .replace("\"Custom Damage Value\"=2.14748365E9", "\"Custom Damage Value\"=-4"));
        assertEquals(100.0, ModConfig.rangeAttackDistance, 0.0);
        assertEquals(1.0, ModConfig.rangeAttackWidth, 0.0);
        assertEquals(1.0f, ModConfig.customDamageValue, 0.0f);

        StringWriter log = captureLog();
        File unreadable = new File(folder.newFolder(), "shunjianll/config.cfg");
        // A directory at the config path cannot be read as a file, so init has to catch the
        // failure and log it instead of throwing.
        unreadable.mkdirs();
        ModConfig.init(new FMLPreInitializationEvent(ShunJianMod.MODID, unreadable.getParentFile().getParentFile()));
        assertTrue(log.toString().contains("Config loading failed"));
    }

    @Test
    public void registryEventRegistersTheSword() throws IOException {
        start(null);
        ForgeRegistry<Item> registry = new ForgeRegistry<>();
        ModItems.registerItems(new RegistryEvent.Register<>(registry));

        // Registration goes under the mod id with the path shunjian_sword, and the registry must
        // hand back that same sword object.
        assertSame(sword, registry.getValue(new ResourceLocation(ShunJianMod.MODID, "shunjian_sword")));
        assertEquals("item.shunjianll.shunjian_sword", sword.func_77658_a());
        // Null means no creative tab was set on the sword during the phases.
        assertNull(sword.func_77640_w());
    }

    @Test
    public void modelEventPointsTheSwordAtAShippedModelTextureAndName() throws Exception {
        start(null);
        ModItems.registerModels(new ModelRegistryEvent());

        ModelResourceLocation model = ModelLoader.getModelLocation(sword, 0);
        assertEquals("shunjianll:shunjian_sword#inventory", model.toString());
        // The assets are resolved as a directory on the test classpath; Paths.get cannot open a
        // URI that points inside a jar.
        String assets = Paths.get(getClass().getResource("/assets/shunjianll").toURI()).toString();
        assertTrue(read(assets + "/models/item/shunjian_sword.json").contains("\"layer0\": \"shunjianll:items/shunjian_sword\""));
        assertTrue(new File(assets + "/textures/items/shunjian_sword.png").isFile());
        // The English lang file needs a name entry built from the sword's translation key.
        assertTrue(read(assets + "/lang/en_us.lang").contains(sword.func_77658_a() + ".name="));
    }

    @Test
    public void hitWithTheDefaultsErasesTheTarget() throws IOException {
        start(null);
        EntityLivingBase target = mob(2, 0);
        // With the default config one hit leaves the target dead with a maximum health of 0, the
        // mod's own damage source as its last damage and one chat line for the attacker.
        assertTrue(sword.func_77644_a(stack, target, player));
        assertTrue(target.field_70128_L);
        assertEquals(0.0f, target.func_110138_aP(), 0.0f);
        assertSame(ModDamageSources.VOID_DAMAGE, target.func_189748_bU());
        assertEquals(Arrays.asList("§c§l瞬间之剑！§r 目标已被抹除"), player.messages);
    }

    @Test
    public void withoutOneHitKillTargetsLiveWithTheDamageDealt() throws IOException {
        start("damage {\n    B:\"Enable One Hit Kill\"=false\n    B:\"Set Max Health To Zero\"=false\n"
                + "    S:\"Custom Damage Value\"=5\n}\n");
        // Vanilla's attack lands first, then calls hitEntity.
        EntityLivingBase hit = mob(-2, 0);
        // The vanilla blow deals the configured 5 of the mob's 20 health, leaving 15.
        assertTrue(hit.func_70097_a(new DamageSource("player"), sword.func_150931_i()));
        sword.func_77644_a(stack, hit, player);
        EntityLivingBase swept = mob(5, 0);
        // The second mob stands 5 blocks ahead and only the swing can reach it.
        sword.onEntitySwing(player, stack);

        // Both mobs end at 15 of 20, so hitEntity adds nothing on top of the vanilla blow and the
        // swing deals exactly the configured 5.
        for (EntityLivingBase target : Arrays.asList(hit, swept)) {
            assertFalse(target.field_70128_L);
            assertEquals(15.0f, target.func_110143_aJ(), 0.0f);
            assertEquals(20.0f, target.func_110138_aP(), 0.0f);
        }
    }

    @Test
    public void swingHitsEveryMobAlongTheLookOnly() throws IOException {
        // One-hit kill stays on by default, so mobs hit by the swing reach 0 health although the
        // damage is only 5.
        start("damage {\n    B:\"Set Max Health To Zero\"=false\n    S:\"Custom Damage Value\"=5\n}\n");
        // All three lie along +x inside the default reach of 30 blocks.
        List<EntityLivingBase> ahead = Arrays.asList(mob(5, 0), mob(15, 0), mob(28, 0));
        // Five blocks to the side lies outside the default width of 3.
        EntityLivingBase beside = mob(10, 5);
        EntityLivingBase behind = mob(-5, 0);
        sword.onEntitySwing(player, stack);
        assertTrue(ahead.stream().allMatch(target -> target.field_70128_L && target.func_110143_aJ() == 0));
        assertFalse(beside.field_70128_L || behind.field_70128_L || player.field_70128_L);
        assertEquals(Arrays.asList("§c§l范围攻击！§r 击中了 3 个目标"), player.messages);
        // One particle call per swing, however many targets are hit.
        assertEquals(1, world.spawnedParticles.size());

        // This start brings a new world and player, so only the mob spawned after it counts here.
        start("range_attack {\n    B:\"Enable Range Attack\"=false\n}\n");
        EntityLivingBase spared = mob(5, 0);
        sword.onEntitySwing(player, stack);
        assertFalse(spared.field_70128_L);
        assertTrue(player.messages.isEmpty());
    }

    @Test
    public void holderHasAbilitiesOnlyWhileTheSwordIsInHand() throws IOException {
        start(null);
        tick(true);
        // A second sword in the inventory and a second holder change nothing for the first.
        sword.func_77663_a(new ItemStack(sword), world, player, 5, false);
        EntityPlayer other = new EntityPlayer(world, "Other");
        other.func_184201_a(EntityEquipmentSlot.MAINHAND, stack);
        sword.func_77663_a(stack, world, other, 0, true);
        tick(true);
        // After these updates the player still has flight and four effects and only one gain
        // message, so neither a second sword in a bag slot nor a second holder repeats the grant.
        assertTrue(player.field_71075_bZ.field_75101_c && player.field_71075_bZ.field_75100_b);
        assertEquals(4, player.func_70651_bq().size());
        assertEquals(Arrays.asList("§a§l瞬间之力！§r 你获得了飞行能力"), player.messages);

        player.func_184201_a(EntityEquipmentSlot.MAINHAND, ItemStack.field_190927_a);
        // With the sword out of the main hand, the stack's inventory update alone takes flight,
        // flying and every effect away.
        tick(true);
        assertFalse(player.field_71075_bZ.field_75101_c || player.field_71075_bZ.field_75100_b || !player.func_70651_bq().isEmpty());
        assertEquals("§c瞬间之力消失", player.messages.get(1));

        // Dropped: no inventory update any more, so the player tick handler removes them.
        player.func_184201_a(EntityEquipmentSlot.OFFHAND, stack);
        // The sword is held in the off hand first, so the removal checked below starts from a held
        // sword.
        tick(true);
        player.func_184201_a(EntityEquipmentSlot.OFFHAND, ItemStack.field_190927_a);
        tick(false);
        assertFalse(player.field_71075_bZ.field_75101_c || player.field_71075_bZ.field_75100_b || !player.func_70651_bq().isEmpty());

        start(null);
        // A creative player keeps the right to fly after losing the sword, while the effects are
        // still removed.
        player.field_71075_bZ.field_75098_d = true;
        tick(true);
        player.func_184201_a(EntityEquipmentSlot.MAINHAND, ItemStack.field_190927_a);
        tick(false);
        assertTrue(player.field_71075_bZ.field_75101_c && player.func_70651_bq().isEmpty());
    }

    @Test
    public void mainHandHasNoCooldownAndTheConfiguredDamage() throws IOException {
        start("damage {\n    S:\"Custom Damage Value\"=7\n}\n");
        assertEquals(7.0f, sword.func_150931_i(), 0.0f);
        // The list has one entry, so the main-hand attack speed modifier of -2.4 is replaced by
        // 100, not joined by it.
        assertEquals(Arrays.asList(100.0), attackSpeedModifiers());

        start("player_enhancement {\n    B:\"Enable No Cooldown\"=false\n}\n");
        // With no-cooldown off the sword keeps the -2.4 attack speed modifier it inherits.
        assertEquals(Arrays.asList(-2.4), attackSpeedModifiers());
    }

    @Test
    public void durabilityIsInfiniteOnlyWhenConfigured() throws IOException {
        start(null);
        sword.setDamage(stack, 5);
        // With infinite durability setDamage is ignored, so the stack shows no bar and cannot be
        // repaired even with itself.
        assertEquals(0, sword.getDamage(stack));
        assertFalse(sword.isDamaged(stack) || sword.showDurabilityBar(stack) || sword.func_82789_a(stack, stack));

        start("player_enhancement {\n    B:\"Enable Infinite Durability\"=false\n}\n");
        // Without infinite durability the maximum damage is 99999.
        assertEquals(99999, sword.func_77612_l());
        sword.setDamage(stack, 5);
        assertEquals(5, sword.getDamage(stack));
        assertTrue(sword.isDamaged(stack) && sword.showDurabilityBar(stack));
        // The bar fraction is damage over maximum: 5 / 99999.
        assertEquals(5.0 / 99999, sword.getDurabilityForDisplay(stack), 1e-12);
    }
}
