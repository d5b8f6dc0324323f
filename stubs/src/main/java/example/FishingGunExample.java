// Host stand-in for Minecraft/Forge, written for this mod; not their code.
package example;

import static java.util.stream.Collectors.joining;

import com.norleza.mod.NorleZaMod;
import com.norleza.mod.entity.MultiFishingHook;
import com.norleza.mod.item.FishingGunTier;

import java.util.Arrays;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The start: the host's part of one round of fishing.
 * Arguments: tier [ticks] [patient_angler=N] [auto_reel=N]
 */
public class FishingGunExample {
    public static void main(String[] args) throws Exception {
        String tier = args.length > 0 ? args[0] : "copper";
        if (Arrays.stream(FishingGunTier.values()).noneMatch(t -> t.getName().equals(tier))) {
            System.out.println("Unknown tier " + tier + ". Tiers: "
                    + Arrays.stream(FishingGunTier.values()).map(FishingGunTier::getName).collect(joining(", ")));
            return;
        }
        FMLJavaModLoadingContext.loadMod(NorleZaMod.class);
        Level level = new Level(false, 42);
        Player player = new Player(level);
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(NorleZaMod.MODID, tier + "_fishing_gun"));
        ItemStack gun = new ItemStack(item);
        int ticks = 600;
        for (String arg : Arrays.copyOfRange(args, 1, args.length)) {
            String[] pair = arg.split("=");
            if (pair.length == 1) {
                ticks = Integer.parseInt(arg);
                continue;
            }
            Enchantment enchantment = ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation(NorleZaMod.MODID, pair[0]));
            if (enchantment == null || !enchantment.canEnchant(gun)) {
                System.out.println(pair[0] + " does not go on the " + tier + " gun");
            } else {
                gun.enchant(enchantment, Math.min(Integer.parseInt(pair[1]), enchantment.m_6586_()));
            }
        }
        player.setItemInHand(InteractionHand.MAIN_HAND, gun);
        System.out.println("Tooltip: " + String.join(" / ", gun.getTooltipLines(level)));

        player.use(InteractionHand.MAIN_HAND);
        List<MultiFishingHook> hooks = hooks(level);
        Vec3 look = player.look;
        System.out.println("Cast " + hooks.size() + " hooks at " + hooks.stream().map(hook -> {
            Vec3 v = hook.m_20184_();
            double angle = Math.atan2(look.f_82479_ * v.f_82481_ - look.f_82481_ * v.f_82479_,
                    look.f_82479_ * v.f_82479_ + look.f_82481_ * v.f_82481_);
            return String.format("%.1f", Math.toDegrees(angle));
        }).collect(joining(", ")) + " degrees against the look");

        int biteTicks = 0;
        for (int i = 0; i < ticks; i++) {
            level.tick();
            biteTicks += (int) hooks(level).stream().filter(hook -> hook.getBiteTicks() > 0).count();
        }
        int autoCaught = catches(level);
        System.out.println("Ticked " + ticks + " times: a fish was on a line for " + biteTicks
                + " hook-ticks; Auto Reel caught " + autoCaught + "; " + hooks(level).size() + " hooks out");

        player.use(InteractionHand.MAIN_HAND);
        System.out.println("Reeled in: " + (catches(level) - autoCaught) + " caught, " + hooks(level).size() + " hooks left");
        System.out.println("Gun damage: " + gun.getDamage() + " of " + item.getMaxDamage() + (gun.m_41619_() ? " (used up)" : ""));
        System.out.println("Sound played: " + String.join(", ", level.sounds));
        System.out.println("Times used: " + player.getStat(Stats.f_12982_.m_12902_(item)));
    }

    private static List<MultiFishingHook> hooks(Level level) {
        return level.entitiesOf(MultiFishingHook.class);
    }

    private static int catches(Level level) {
        return level.entitiesOf(ItemEntity.class).size();
    }
}
