// Stand-in for Forge and Minecraft, not the real one: the example host. It does Forge's part and
// plays a short server session.
package net.minecraftforge.fml;

import com.google.common.collect.Multimap;

import java.io.File;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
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
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.registries.ForgeRegistry;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.core.config.Configurator;

public class ExampleHost {
    private static final List<Class<?>> subscribers = new ArrayList<>();

    public static void main(String[] args) throws Exception {
        Configurator.setRootLevel(Level.INFO);
        // Like Forge, find the mod and the event subscribers by their annotations.
        Object mod = null;
        Path root = Paths.get(ExampleHost.class.getProtectionDomain().getCodeSource().getLocation().toURI());
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).collect(Collectors.toList())) {
                String name = root.relativize(file).toString().replace(File.separatorChar, '.').replaceAll("\\.class$", "");
                Class<?> type = Class.forName(name, false, ExampleHost.class.getClassLoader());
                if (type.isAnnotationPresent(Mod.class)) {
                    mod = type.newInstance();
                }
                if (type.isAnnotationPresent(Mod.EventBusSubscriber.class)) {
                    subscribers.add(type);
                }
            }
        }
        String modId = mod.getClass().getAnnotation(Mod.class).modid();
        File configDir = new File(args.length > 0 ? args[0] : "run/config");
        for (Object phase : new Object[] {new FMLPreInitializationEvent(modId, configDir),
            new FMLInitializationEvent(), new FMLPostInitializationEvent()}) {
            dispatch(phase, mod.getClass(), mod, Mod.EventHandler.class);
        }

        ForgeRegistry<Item> items = new ForgeRegistry<>();
        post(new RegistryEvent.Register<>(items));
        Item sword = items.getValue(new ResourceLocation(modId, "shunjian_sword"));
        // Forge fires ModelRegistryEvent only on the client, yet here it runs in the same session
        // as the server world.
        post(new ModelRegistryEvent());
        System.out.println("Registered " + sword.getRegistryName() + " as " + sword.func_77658_a() + ", model "
                + ModelLoader.getModelLocation(sword, 0));

        WorldServer world = new WorldServer();
        EntityPlayer player = new EntityPlayer(world, "Player");
        player.field_70177_z = -90.0F; // looks along +x
        world.func_72838_d(player);
        ItemStack stack = new ItemStack(sword);
        player.func_184201_a(EntityEquipmentSlot.MAINHAND, stack);
        tick(player, stack);
        report("Holding the sword", player);

        // A vanilla attack: the main-hand attack damage modifiers, then hitEntity if it landed.
        Multimap<String, AttributeModifier> modifiers = sword.func_111205_h(EntityEquipmentSlot.MAINHAND);
        System.out.println("Main-hand attribute modifiers of the sword:");
        modifiers.entries().forEach(entry -> System.out.println("  " + entry.getKey() + " " + entry.getValue().func_111164_d()));
        // Starting from zero leaves out the player's base attack damage of 1, and each modifier is
        // simply added whatever its operation, unlike a vanilla attack.
        float damage = 0;
        for (AttributeModifier modifier : modifiers.get(SharedMonsterAttributes.field_111264_e.func_111108_a())) {
            damage += modifier.func_111164_d();
        }
        List<EntityLivingBase> mobs = new ArrayList<>();
        mobs.add(spawn(world, "Zombie beside", 2, 4));
        if (mobs.get(0).func_70097_a(new DamageSource("player"), damage)) {
            sword.func_77644_a(stack, mobs.get(0), player);
        }
        report("Attacked the zombie", player);

        for (int distance : new int[] {5, 15, 28, 40}) {
            mobs.add(spawn(world, "Skeleton " + distance + " blocks ahead", distance, 0));
        }
        sword.onEntitySwing(player, stack);
        report("Swung at the row ahead", player);
        for (EntityLivingBase mob : mobs) {
            System.out.println("  " + mob.func_70005_c_() + ": health " + mob.func_110143_aJ() + "/" + mob.func_110138_aP()
                    + (mob.field_70128_L ? ", dead" : ""));
        }
        world.spawnedParticles.forEach(particles -> System.out.println("  particles: " + particles));

        player.func_184201_a(EntityEquipmentSlot.MAINHAND, ItemStack.field_190927_a);
        tick(player, stack);
        report("Moved the sword out of the hands", player);
        player.func_184201_a(EntityEquipmentSlot.MAINHAND, stack);
        tick(player, stack);
        report("Took it back", player);
        player.func_184201_a(EntityEquipmentSlot.MAINHAND, ItemStack.field_190927_a);
        tick(player, null);
        report("Dropped it", player);
    }

    /** Hands the event to each static @SubscribeEvent method that takes its type, as Forge's bus does. */
    private static void post(Object event) throws Exception {
        for (Class<?> subscriber : subscribers) {
            dispatch(event, subscriber, null, SubscribeEvent.class);
        }
    }

    private static void dispatch(Object event, Class<?> type, Object target, Class<? extends Annotation> marker) throws Exception {
        for (Method handler : type.getMethods()) {
            if (handler.isAnnotationPresent(marker) && handler.getParameterTypes()[0].isInstance(event)) {
                handler.invoke(target, event);
            }
        }
    }

    /** The inventory update of the stack carried (none once dropped), then the player tick event. */
    private static void tick(EntityPlayer player, ItemStack carried) throws Exception {
        if (carried != null) {
            // Vanilla updates every inventory stack each tick, passing its real slot and whether
            // it is the selected one; here the carried stack always gets slot 0 and selected true,
            // even after it leaves the hands.
            carried.func_77973_b().func_77663_a(carried, player.field_70170_p, player, 0, true);
        }
        // Only the END phase is posted; Forge posts a START event before the update as well.
        post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, player));
    }

    private static EntityLivingBase spawn(WorldServer world, String name, double x, double z) {
        EntityLivingBase mob = new EntityLivingBase(world, name);
        mob.func_70107_b(x, 0, z);
        world.func_72838_d(mob);
        return mob;
    }

    private static void report(String step, EntityPlayer player) {
        System.out.println(step + ":");
        player.messages.forEach(message -> System.out.println("  chat: " + message));
        player.messages.clear();
        System.out.println("  flight allowed " + player.field_71075_bZ.field_75101_c + ", flying " + player.field_71075_bZ.field_75100_b
                + ", effects " + player.func_70651_bq().stream().map(effect -> effect.func_188419_a().func_76393_a())
                        .collect(Collectors.toList()));
    }
}
