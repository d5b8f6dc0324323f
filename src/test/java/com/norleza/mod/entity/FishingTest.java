package com.norleza.mod.entity;

import static org.junit.jupiter.api.Assertions.*;

import com.norleza.mod.NorleZaMod;
import com.norleza.mod.capability.FishingGunCapabilityProvider;
import com.norleza.mod.enchantment.AutoReelEnchantment;
import com.norleza.mod.enchantment.PatientAnglerEnchantment;
import com.norleza.mod.init.ModEnchantments;
import com.norleza.mod.init.ModEntities;
import com.norleza.mod.init.ModItems;
import com.norleza.mod.item.FishingGunItem;

import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.IntStream;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.FishingRodItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Casting and reeling, the enchantments and the hook entity, as the host drives them. */
class FishingTest {
    private static final InteractionHand MAIN = InteractionHand.MAIN_HAND;
    private static final List<RegistryObject<FishingGunItem>> GUNS = List.of(ModItems.COPPER_FISHING_GUN,
            ModItems.IRON_FISHING_GUN, ModItems.GOLD_FISHING_GUN, ModItems.DIAMOND_FISHING_GUN,
            ModItems.NETHERITE_FISHING_GUN, ModItems.MECHA_FISHING_GUN);

    @BeforeAll
    static void load() throws Exception {
        FMLJavaModLoadingContext.loadMod(NorleZaMod.class);
    }

    private static Player holding(Level level, RegistryObject<? extends Item> gun, int patientAngler, int autoReel) {
        Player player = new Player(level);
        ItemStack stack = new ItemStack(gun.get());
        stack.enchant(ModEnchantments.PATIENT_ANGLER.get(), patientAngler);
        stack.enchant(ModEnchantments.AUTO_REEL.get(), autoReel);
        player.setItemInHand(MAIN, stack);
        return player;
    }

    /** A player in a fresh server level who has cast the gun. */
    private static Player cast(RegistryObject<? extends Item> gun, int patientAngler, int autoReel) {
        // A server-side level, where casting spawns hooks; the client test passes true instead and
        // gets none.
        Player player = holding(new Level(false, 5), gun, patientAngler, autoReel);
        player.use(MAIN);
        return player;
    }

    private static List<MultiFishingHook> hooks(Player player) {
        // Tests read this list by position: index 0 is the player's own hook and the next three
        // are the extra copper lines, so spawn order matters.
        return player.m_9236_().entitiesOf(MultiFishingHook.class);
    }

    private static long catches(Player player) {
        return player.m_9236_().entitiesOf(ItemEntity.class).size();
    }

    private static boolean biting(MultiFishingHook hook) {
        return hook.getBiteTicks() > 0;
    }

    private static void tickUntil(Player player, BooleanSupplier done) {
        // Capped at 5000 ticks so that a condition which never comes true fails the assertion
        // instead of hanging; ticking stops on the first tick the condition holds.
        for (int i = 0; i < 5000 && !done.getAsBoolean(); i++) player.m_9236_().tick();
        assertTrue(done.getAsBoolean());
    }

    private static double degrees(MultiFishingHook hook) {
        Vec3 v = hook.m_20184_();
        // Heading of the hook's horizontal velocity in degrees from +z, positive toward -x:
        // velocity (0, 0, 1), the stub's look, reads 0, and (-1, 0, 1) reads 45.
        return Math.toDegrees(Math.atan2(-v.f_82479_, v.f_82481_));
    }

    /** A player who has cast the gun with Luck of the Sea 2 and Lure 3 on it. */
    private static Player castWithRodEnchantments(RegistryObject<? extends Item> gun, int autoReel) {
        Player player = holding(new Level(false, 5), gun, 0, autoReel);
        // Added on top of the mod enchantments set by holding(), so assertRodLuckAndLure can
        // expect luck 2 and lure 3 on every hook.
        player.m_21205_().enchant(Enchantments.f_44954_, 2);
        player.m_21205_().enchant(Enchantments.f_44955_, 3);
        player.use(MAIN);
        return player;
    }

    private static void assertRodLuckAndLure(List<MultiFishingHook> hooks) {
        hooks.forEach(hook -> assertEquals(List.of(2, 3), List.of(hook.getLuck(), hook.getLureSpeed())));
    }

    @Test
    void castFansTheLinesAroundTheLook() {
        Player player = castWithRodEnchantments(ModItems.COPPER_FISHING_GUN, 0);
        List<MultiFishingHook> hooks = hooks(player);
        assertRodLuckAndLure(hooks);
        // Copper casts four lines spread evenly over 37.2 degrees, 12.4 apart, giving ±18.6 and
        // ±6.2; rounding to nine decimals hides floating-point noise.
        assertEquals(List.of(-18.6, -6.2, 6.2, 18.6), hooks.stream().map(h -> Math.round(degrees(h) * 1e9) / 1e9).toList());
        // The first hook becomes the player's own hook; only the other three go into the
        // capability, in spawn order.
        assertSame(hooks.get(0), player.f_36083_);
        assertEquals(hooks.subList(1, 4), FishingGunCapabilityProvider.get(player).getActiveHooks());
        // The whole cast makes one throw sound and counts one use, not one per hook.
        assertEquals(List.of("entity.fishing_bobber.throw"), player.m_9236_().sounds);
        assertEquals(1, player.getStat(Stats.f_12982_.m_12902_(ModItems.COPPER_FISHING_GUN.get())));
    }

    @Test
    void clientSideUseSpawnsNoHookButPlaysAndCounts() {
        Player player = holding(new Level(true, 5), ModItems.COPPER_FISHING_GUN, 0, 0);
        player.use(MAIN);
        assertTrue(player.m_9236_().entities.isEmpty());
        assertEquals(1, player.m_9236_().sounds.size());
        assertEquals(1, player.getStat(Stats.f_12982_.m_12902_(ModItems.COPPER_FISHING_GUN.get())));
    }

    @Test
    void linesStayOutWhileTheGunIsHeld() {
        Player player = cast(ModItems.COPPER_FISHING_GUN, 0, 0);
        List<MultiFishingHook> hooks = hooks(player);
        // A thousand ticks with the gun held: bites come and go, but no line is discarded.
        for (int i = 0; i < 1000; i++) player.m_9236_().tick();
        assertTrue(hooks.stream().noneMatch(Entity::m_213877_));
        assertSame(hooks.get(0), player.f_36083_);
    }

    @Test
    void retractReelsInEveryLineAndTheNextUseCastsAgain() {
        Player player = cast(ModItems.COPPER_FISHING_GUN, 0, 0);
        List<MultiFishingHook> hooks = hooks(player);
        // Waits for a bite on one of the capability's lines, so the retract below covers those
        // lines and not only the player's hook.
        tickUntil(player, () -> hooks.subList(1, 4).stream().anyMatch(FishingTest::biting));
        long fishOn = hooks.stream().filter(FishingTest::biting).count();
        player.use(MAIN);
        // Each line with a fish on adds one point of damage and one catch; lines without a fish
        // add neither.
        assertEquals(fishOn, player.m_21205_().getDamage());
        assertEquals(fishOn, catches(player));
        assertTrue(hooks.stream().allMatch(Entity::m_213877_));
        assertNull(player.f_36083_);
        assertFalse(FishingGunCapabilityProvider.get(player).hasActiveHooks());
        // With the player's hook and the capability list both cleared, this use casts a fresh set
        // of four.
        player.use(MAIN);
        assertEquals(4, hooks(player).size());
    }

    @Test
    void puttingTheGunAwayEndsEveryLineAndAnOwnerlessExtraHookGoes() {
        Player player = cast(ModItems.COPPER_FISHING_GUN, 0, 0);
        List<MultiFishingHook> hooks = hooks(player);
        // With a plain item in the hand, one tick must discard every hook.
        player.setItemInHand(MAIN, new ItemStack(new Item(new Item.Properties())));
        player.m_9236_().tick();
        assertTrue(hooks.stream().allMatch(Entity::m_213877_));

        // An extra line (HookIndex 1) made through the registered type has no owner, so its next
        // tick in the level must discard it.
        MultiFishingHook ownerless = ModEntities.MULTI_FISHING_HOOK.get().create(player.m_9236_());
        CompoundTag extra = new CompoundTag();
        extra.m_128405_("HookIndex", 1);
        ownerless.m_7378_(extra);
        player.m_9236_().m_7967_(ownerless);
        player.m_9236_().tick();
        assertTrue(ownerless.m_213877_());
    }

    @Test
    void eachPlayerHasItsOwnHookListUntilDiscarded() {
        Player player = cast(ModItems.COPPER_FISHING_GUN, 0, 0);
        Player other = holding(player.m_9236_(), ModItems.COPPER_FISHING_GUN, 0, 0);
        other.use(MAIN);
        for (Player owner : List.of(player, other)) {
            // Two players in one level each get only their own three extra lines, all owned by
            // them.
            List<MultiFishingHook> extra = FishingGunCapabilityProvider.get(owner).getActiveHooks();
            assertEquals(3, extra.size());
            assertTrue(extra.stream().allMatch(hook -> hook.m_37168_() == owner));
        }
        // Discarding the player runs the listeners attached with its capability; after that the
        // lookup throws, while the other player's lines stay.
        other.m_146870_();
        assertThrows(IllegalStateException.class, () -> FishingGunCapabilityProvider.get(other));
        assertTrue(FishingGunCapabilityProvider.get(player).hasActiveHooks());
        assertTrue(new FishingGunCapabilityProvider().serializeNBT().isEmpty());
    }

    @Test
    void aGunWhoseDurabilityRunsOutIsUsedUp() {
        Player player = holding(new Level(false, 5), ModItems.COPPER_FISHING_GUN, 0, 0);
        // With 63 damage already taken, reeling in at least one biting line must use the gun up
        // and leave the hand empty.
        player.m_21205_().setDamage(63);
        player.use(MAIN);
        tickUntil(player, () -> hooks(player).stream().anyMatch(FishingTest::biting));
        player.use(MAIN);
        assertTrue(player.m_21205_().m_41619_());
    }

    /** The first bite on any line and that line's next bite, each read as it starts. */
    private static int[] firstTwoBites(int patientAngler) {
        Player player = cast(ModItems.COPPER_FISHING_GUN, patientAngler, 0);
        tickUntil(player, () -> hooks(player).stream().anyMatch(FishingTest::biting));
        MultiFishingHook hook = hooks(player).stream().filter(FishingTest::biting).findFirst().orElseThrow();
        int first = hook.getBiteTicks();
        // Waiting for the first bite to end keeps the second read from seeing the same bite again.
        tickUntil(player, () -> !biting(hook));
        tickUntil(player, () -> biting(hook));
        return new int[] {first, hook.getBiteTicks()};
    }

    @Test
    void patientAnglerGoesOnEveryGunAndLengthensEachBite() {
        PatientAnglerEnchantment patientAngler = ModEnchantments.PATIENT_ANGLER.get();
        assertTrue(GUNS.stream().allMatch(gun -> patientAngler.canEnchant(new ItemStack(gun.get()))));
        assertFalse(patientAngler.canEnchant(new ItemStack(new FishingRodItem(new Item.Properties()))));
        assertEquals(3, patientAngler.m_6586_());
        int[] plain = firstTwoBites(0);
        int[] patient = firstTwoBites(2);
        // The two runs differ only in the enchantment, so level 2 must lengthen the first bite by
        // exactly 2 × TICKS_PER_LEVEL.
        assertEquals(plain[0] + 2 * PatientAnglerEnchantment.TICKS_PER_LEVEL, patient[0]);
        // A second, newly drawn bite must stay under 40 ticks without the enchantment and go over
        // 40 with level 2.
        assertTrue(plain[1] < 40 && patient[1] > 40);
    }

    @Test
    void autoReelGoesOnMechaOnlyAndReplacesEachBitingHook() {
        AutoReelEnchantment autoReel = ModEnchantments.AUTO_REEL.get();
        assertEquals(List.of(ModItems.MECHA_FISHING_GUN),
                GUNS.stream().filter(gun -> autoReel.canEnchant(new ItemStack(gun.get()))).toList());
        Player player = castWithRodEnchantments(ModItems.MECHA_FISHING_GUN, 1);
        tickUntil(player, () -> catches(player) >= 3);
        player.m_9236_().tick();
        // Auto Reel catches fish with no use of the gun, and each catch costs one point of damage.
        assertEquals(catches(player), player.m_21205_().getDamage());
        List<MultiFishingHook> hooks = hooks(player);
        // Still 32 lines: every hook that Auto Reel reeled in has been replaced.
        assertEquals(32, hooks.size());
        assertRodLuckAndLure(hooks);
        // Each line keeps the angle of its index, -43.8 + i × 87.6 / 31 degrees: index 0 is at
        // -43.8, index 31 at +43.8, and neighbours are about 2.83 apart.
        hooks.forEach(hook -> assertEquals(-43.8 + 87.6 / 31 * hook.getHookIndex(), degrees(hook), 1e-9));
        assertEquals(0, ((MultiFishingHook) player.f_36083_).getHookIndex());
        // Indexes 1 to 31 appear once each; they are sorted because the list order is not checked.
        assertEquals(IntStream.rangeClosed(1, 31).boxed().toList(), FishingGunCapabilityProvider.get(player)
                .getActiveHooks().stream().map(MultiFishingHook::getHookIndex).sorted().toList());

        // An unenchanted mecha gun in the same hand keeps the lines out, but a bite no longer
        // lands a catch.
        player.setItemInHand(MAIN, new ItemStack(ModItems.MECHA_FISHING_GUN.get()));
        long caught = catches(player);
        tickUntil(player, () -> hooks.stream().anyMatch(FishingTest::biting));
        assertEquals(caught, catches(player));
    }

    @Test
    void saveDataRoundTripsThroughTheRegisteredType() {
        Player player = cast(ModItems.MECHA_FISHING_GUN, 2, 1);
        CompoundTag saved = new CompoundTag();
        hooks(player).get(5).m_7380_(saved);
        MultiFishingHook loaded = ModEntities.MULTI_FISHING_HOOK.get().create(player.m_9236_());
        loaded.m_7378_(saved);
        CompoundTag again = new CompoundTag();
        loaded.m_7380_(again);
        // The index and both enchantment levels survive writing, loading into a new hook and
        // writing again.
        assertEquals(List.of(5, 2, 1), List.of(again.m_128451_("HookIndex"), again.m_128451_("PatientAnglerLevel"),
                again.m_128451_("AutoReelLevel")));
        assertNotEquals(0, saved.m_128459_("SpreadAngle"));
        assertEquals(saved.m_128459_("SpreadAngle"), again.m_128459_("SpreadAngle"));

        MultiFishingHook blank = ModEntities.MULTI_FISHING_HOOK.get().create(player.m_9236_());
        blank.m_7378_(new CompoundTag());
        CompoundTag empty = new CompoundTag();
        blank.m_7380_(empty);
        for (String key : List.of("SpreadAngle", "HookIndex", "PatientAnglerLevel", "AutoReelLevel")) {
            // m_128459_ reads 0 for a missing key too, so this passes whether the blank hook
            // writes zeros or leaves the keys out.
            assertEquals(0, empty.m_128459_(key));
        }
    }

    @Test
    void spawnPacketCarriesTheOwnerAndClientCopiesHaveNoPhysics() {
        Player player = cast(ModItems.COPPER_FISHING_GUN, 0, 0);
        MultiFishingHook hook = hooks(player).get(2);
        // The spawn packet's data value is the owner's entity id; a hook with no owner sends 0.
        assertEquals(new ClientboundAddEntityPacket(hook.m_19879_(), player.m_19879_()), hook.m_5654_());
        MultiFishingHook copy = ModEntities.MULTI_FISHING_HOOK.get().create(player.m_9236_());
        assertEquals(new ClientboundAddEntityPacket(copy.m_19879_(), 0), copy.m_5654_());
        assertTrue(copy.f_19811_);
        assertTrue(new MultiFishingHook(new PlayMessages.SpawnEntity(), player.m_9236_()).f_19811_);
    }

    @Test
    void aHookNeverCatchesOnAnItemEntity() {
        Player player = cast(ModItems.COPPER_FISHING_GUN, 0, 0);
        MultiFishingHook hook = hooks(player).get(0);
        assertFalse(hook.m_5603_(new ItemEntity(player.m_9236_(), 0, 0, 0, ItemStack.f_41583_)));
        assertTrue(hook.m_5603_(new Player(player.m_9236_())));
        assertFalse(hook.m_5603_(player));
    }
}
