/*
 * Runs an automated mob-hitting block that uses the sword held in its single slot. Once every 21
 * server ticks, tick calls tryAttack. That call hits the first living hostile mob within 3 blocks,
 * applies fire and sword wear, and credits kills with XP and owner progress. It then moves loose
 * items into neighbouring inventories and absorbs XP orbs into storedXp. storedXp is shared by
 * kills, orb pickup, mending repair and the screen, which reads and writes it through
 * propertyDelegate; the slot, cooldown, XP and owner are saved with the block entity.
 */
package ru.pelrolix.betterpve.blockentity;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1262;
import net.minecraft.class_1263;
import net.minecraft.class_1297;
import net.minecraft.class_1303;
import net.minecraft.class_1542;
import net.minecraft.class_1588;
import net.minecraft.class_1628;
import net.minecraft.class_1642;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1703;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2371;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3489;
import net.minecraft.class_3908;
import net.minecraft.class_3913;

import org.jetbrains.annotations.Nullable;

import ru.pelrolix.betterpve.progression.ProgressionManager;
import ru.pelrolix.betterpve.progression.TaskType;
import ru.pelrolix.betterpve.screen.BlockDamagerScreenHandler;
import ru.pelrolix.betterpve.util.EnchantUtil;

public class BlockDamagerBlockEntity extends class_2586 implements class_1263, class_3908 {
    private static final int SLOT_SWORD = 0;
    private static final int ATTACK_RADIUS = 3;
    private static final int ATTACK_COOLDOWN_TICKS = 20;
    /**
     * Single slot; method_5447 lets in only empty stacks or stacks that pass method_5437's tag
     * check.
     */
    private final class_2371<class_1799> items = class_2371.method_10213(1, class_1799.field_8037);
    private int cooldown = 0;
    /**
     * Pooled experience that grows on kills and orb pickup and shrinks on mending repair and on
     * takeStoredXp.
     */
    private int storedXp = 0;
    private UUID ownerUuid;
    /**
     * Exposes storedXp to the screen handler as property 0; any other index reads 0 and ignores
     * writes.
     */
    private final class_3913 propertyDelegate = new class_3913(){

        @Override
        public int method_17390(int index) {
            if (index == 0) {
                return BlockDamagerBlockEntity.this.storedXp;
            }
            return 0;
        }

        public void method_17391(int index, int value) {
            if (index == 0) {
                BlockDamagerBlockEntity.this.storedXp = value;
            }
        }

        public int method_17389() {
            return 1;
        }
    };

    public BlockDamagerBlockEntity(class_2338 pos, class_2680 state) {
        super(ModBlockEntities.BLOCK_DAMAGER, pos, state);
    }

    public void setOwner(UUID uuid) {
        this.ownerUuid = uuid;
        this.method_5431();
    }

    @Nullable
    public UUID getOwnerUuid() {
        return this.ownerUuid;
    }

    public static void tick(class_1937 world, class_2338 pos, class_2680 state, BlockDamagerBlockEntity blockEntity) {
        if (world.method_8608()) {
            return;
        }
        if (world instanceof class_3218 serverWorld) {
            // After an attempt the cooldown is set to 20 and counts down by one per tick, so an
            // attempt happens once every 21 ticks.
            if (blockEntity.cooldown > 0) {
                --blockEntity.cooldown;
                return;
            }
            blockEntity.cooldown = ATTACK_COOLDOWN_TICKS;
            blockEntity.tryAttack(serverWorld, pos);
        }
    }

    private void tryAttack(class_3218 world, class_2338 pos) {
        class_1799 sword = this.getSword();
        // Without a sword that passes the tag check, the block still collects loot and XP.
        if (sword.method_7960() || !sword.method_31573(class_3489.field_42611)) {
            this.collectNearbyLootAndXp(world, pos);
            return;
        }
        class_238 box = new class_238(pos).method_1014(ATTACK_RADIUS);
        List<class_1588> targets = world.method_8390(class_1588.class, box, entity -> entity.method_5805() && !entity.method_7325());
        if (targets.isEmpty()) {
            this.collectNearbyLootAndXp(world, pos);
            return;
        }
        // Only one mob is hit per attempt: the first one in the query result.
        class_1588 target = targets.getFirst();
        float damage = this.getSwordDamage(world, sword, target);
        // Aliveness is sampled before the hit, so only deaths caused by this hit count as kills.
        boolean wasAlive = target.method_5805();
        target.method_64397(world, world.method_48963().method_48830(), damage);
        this.applyEnchantEffects(world, sword, target);
        this.damageSwordWithMending(world, sword);
        if (wasAlive && !target.method_5805()) {
            this.onKilledMob(world, target, sword);
        }
        this.collectNearbyLootAndXp(world, pos);
        this.method_5431();
    }

    private void onKilledMob(class_3218 world, class_1588 target, class_1799 sword) {
        int looting = EnchantUtil.getLootingLevel(world, sword);
        // For example, looting 3 adds 8 XP and gives a 45% chance of one extra item dropped from
        // the target.
        this.storedXp += 5 + Math.max(0, looting);
        class_3222 owner = this.getOwnerPlayer(world);
        if (owner != null) {
            // Progress is credited only when the owner UUID resolves to a player currently on the
            // server.
            ProgressionManager.addProgress(owner, TaskType.USE_MECHANISM, "block_damager_kill", 1);
        }
        if (looting > 0 && world.field_9229.method_43057() < 0.15f * looting) {
            target.method_5775(world, new class_1799(class_1802.field_8287, 1));
        }
        this.method_5431();
    }

    @Nullable
    private class_3222 getOwnerPlayer(class_3218 world) {
        if (this.ownerUuid == null) {
            return null;
        }
        return world.method_8503().method_3760().method_14602(this.ownerUuid);
    }

    /**
     * Base damage depends on the sword item and ranges from 3 to 8, with 3 for any item not
     * listed; enchantment bonuses are then added. For example, sharpness 3 adds 1 + 1.5 = 2.5.
     * Smite and bane each add 2.5 per level, but only against class_1642 and class_1628 targets
     * respectively.
     */
    private float getSwordDamage(class_3218 world, class_1799 sword, class_1588 target) {
        class_1792 item = sword.method_7909();
        float damage = item == class_1802.field_8091 ? 4.0f : (item == class_1802.field_8845 ? 4.0f : (item == class_1802.field_8528 ? 5.0f : (item == class_1802.field_8371 ? 6.0f : (item == class_1802.field_8802 ? 7.0f : (item == class_1802.field_22022 ? 8.0f : 3.0f)))));
        int sharpness = EnchantUtil.getSharpnessLevel(world, sword);
        int smite = EnchantUtil.getSmiteLevel(world, sword);
        int bane = EnchantUtil.getBaneLevel(world, sword);
        if (sharpness > 0) {
            damage += 1.0f + 0.5f * sharpness;
        }
        if (smite > 0 && target instanceof class_1642) {
            damage += 2.5f * smite;
        }
        if (bane > 0 && target instanceof class_1628) {
            damage += 2.5f * bane;
        }
        return damage;
    }

    private void applyEnchantEffects(class_3218 world, class_1799 sword, class_1588 target) {
        int fireAspect = EnchantUtil.getFireAspectLevel(world, sword);
        if (fireAspect > 0) {
            // Burn time is 4 × the fire aspect level, so level 2 gives 8.
            target.method_5639(4 * fireAspect);
        }
    }

    private void damageSwordWithMending(class_3218 world, class_1799 sword) {
        // Swords that cannot be damaged skip both mending repair and wear.
        if (!sword.method_7963()) {
            return;
        }
        int mending = EnchantUtil.getMendingLevel(world, sword);
        // With mending, stored XP repairs the sword instead of it taking wear
        if (mending > 0 && this.storedXp > 0 && sword.method_7919() > 0) {
            // Each stored XP point repairs 2 durability. With 3 XP and 10 damage, the repair is 6,
            // which leaves damage 4 and costs 3 XP. At least 1 XP is always spent, so repairing 1
            // damage with 10 XP costs 1.
            int repair = Math.min(this.storedXp * 2, sword.method_7919());
            sword.method_7974(sword.method_7919() - repair);
            this.storedXp -= Math.max(1, repair / 2);
            this.method_5431();
            return;
        }
        // Otherwise the sword loses one point; once it breaks, the empty stack is cleared out of
        // the slot through setSword.
        sword.method_7956(1, world, null, item -> {});
        if (sword.method_7960()) {
            this.setSword(class_1799.field_8037);
        }
    }

    private void collectNearbyLootAndXp(class_3218 world, class_2338 pos) {
        this.collectNearbyLoot(world, pos);
        this.collectNearbyXp(world, pos);
    }

    private void collectNearbyXp(class_3218 world, class_2338 pos) {
        // XP orbs within 4 blocks are absorbed: each orb's amount is added to the pool and the orb
        // is removed.
        class_238 xpBox = new class_238(pos).method_1014(4.0);
        List<class_1303> orbs = world.method_8390(class_1303.class, xpBox, class_1297::method_5805);
        for (class_1303 orb : orbs) {
            this.storedXp += orb.method_5919();
            orb.method_31472();
        }
        this.method_5431();
    }

    private void collectNearbyLoot(class_3218 world, class_2338 pos) {
        class_238 lootBox = new class_238(pos).method_1014(4.0);
        List<class_1542> drops = world.method_8390(class_1542.class, lootBox, candidate -> candidate.method_5805() && !candidate.method_6983().method_7960());
        for (class_1542 itemEntity : drops) {
            // Insertion works on a copy. The item entity is removed when everything fit; otherwise
            // its stack is replaced by the leftover.
            class_1799 remaining = this.insertIntoAdjacentInventories(world, pos, itemEntity.method_6983());
            if (remaining.method_7960()) {
                itemEntity.method_31472();
                continue;
            }
            itemEntity.method_6979(remaining);
        }
    }

    private class_1799 insertIntoAdjacentInventories(class_3218 world, class_2338 pos, class_1799 stack) {
        class_1799 remaining = stack.method_7972();
        // Outputs are tried in order: below, north, south, east, then west, and the block above is
        // never filled. The leftover is carried from one inventory to the next until nothing
        // remains.
        class_2338[] outputPositions = new class_2338[]{pos.method_10074(), pos.method_10095(), pos.method_10072(), pos.method_10078(), pos.method_10067()};
        for (class_2338 outputPos : outputPositions) {
            if (remaining.method_7960()) break;
            class_2586 blockEntity = world.method_8321(outputPos);
            if (!(blockEntity instanceof class_1263 inventory)) continue;
            remaining = this.insertIntoInventory(inventory, remaining);
        }
        return remaining;
    }

    private class_1799 insertIntoInventory(class_1263 inventory, class_1799 stack) {
        class_1799 remaining = stack.method_7972();
        // Slots are scanned in order. A matching partial stack is topped up to its max count, and
        // the first empty slot that accepts the stack takes everything left and ends the scan.
        for (int slot = 0; slot < inventory.method_5439() && !remaining.method_7960(); ++slot) {
            class_1799 targetStack = inventory.method_5438(slot);
            if (targetStack.method_7960()) {
                if (!inventory.method_5437(slot, remaining)) continue;
                inventory.method_5447(slot, remaining.method_7972());
                remaining.method_7939(0);
                inventory.method_5431();
                break;
            }
            // Non-matching stacks and full stacks are skipped. For example, 40 items into a slot
            // holding 50 of 64 moves 14, leaving 26 for later slots.
            if (!class_1799.method_31577(targetStack, remaining) || targetStack.method_7947() >= targetStack.method_7914()) continue;
            int canMove = targetStack.method_7914() - targetStack.method_7947();
            int move = Math.min(canMove, remaining.method_7947());
            targetStack.method_7933(move);
            remaining.method_7934(move);
            inventory.method_5431();
        }
        return remaining;
    }

    /**
     * Hands the whole XP pool to the caller and zeroes it.
     */
    public int takeStoredXp() {
        int xp = this.storedXp;
        this.storedXp = 0;
        this.method_5431();
        return xp;
    }

    public class_1799 getSword() {
        return this.items.get(SLOT_SWORD);
    }

    public void setSword(class_1799 stack) {
        this.items.set(SLOT_SWORD, stack);
        this.method_5431();
        // The block update is sent only once the entity has a world; flag 3 notifies neighbours
        // and sends the state to clients.
        if (this.field_11863 != null) {
            this.field_11863.method_8413(this.field_11867, this.method_11010(), this.method_11010(), 3);
        }
    }

    public class_2561 method_5476() {
        return class_2561.method_43470("Block Damager");
    }

    @Nullable
    public class_1703 createMenu(int syncId, class_1661 playerInventory, class_1657 player) {
        return new BlockDamagerScreenHandler(syncId, playerInventory, this, this.propertyDelegate);
    }

    @Override
    protected void method_11014(class_11368 view) {
        super.method_11014(view);
        class_1262.method_5429(view, this.items);
        // Missing keys load as 0. An absent or empty Owner leaves the current owner unchanged,
        // while a malformed one clears it.
        this.cooldown = view.method_71424("Cooldown", 0);
        this.storedXp = view.method_71424("StoredXp", 0);
        String owner = view.method_71428("Owner", "");
        if (!owner.isEmpty()) {
            try {
                this.ownerUuid = UUID.fromString(owner);
            }
            catch (IllegalArgumentException ignored) {
                this.ownerUuid = null;
            }
        }
    }

    @Override
    protected void method_11007(class_11372 view) {
        super.method_11007(view);
        class_1262.method_5426(view, this.items);
        view.method_71465("Cooldown", this.cooldown);
        view.method_71465("StoredXp", this.storedXp);
        // Owner is written only when it is set; read treats its absence as no change.
        if (this.ownerUuid != null) {
            view.method_71469("Owner", this.ownerUuid.toString());
        }
    }

    @Override
    public int method_5439() {
        return this.items.size();
    }

    public boolean method_5442() {
        return this.getSword().method_7960();
    }

    @Override
    public class_1799 method_5438(int slot) {
        return this.items.get(slot);
    }

    public class_1799 method_5434(int slot, int amount) {
        class_1799 result = class_1262.method_5430(this.items, slot, amount);
        this.method_5431();
        return result;
    }

    public class_1799 method_5441(int slot) {
        class_1799 result = class_1262.method_5428(this.items, slot);
        this.method_5431();
        return result;
    }

    @Override
    public void method_5447(int slot, class_1799 stack) {
        // Empty stacks are always accepted so the slot can be cleared; any other stack must pass
        // method_5437.
        if (!stack.method_7960() && !this.method_5437(slot, stack)) {
            return;
        }
        this.items.set(slot, stack);
        stack.method_58408(this.method_58350(stack));
        this.method_5431();
    }

    @Override
    public boolean method_5437(int slot, class_1799 stack) {
        // Accepts only items in the tag that tryAttack also requires; the slot index is ignored.
        return stack.method_31573(class_3489.field_42611);
    }

    @Override
    public boolean method_5443(class_1657 player) {
        return class_1263.method_49105(this, player);
    }

    public void method_5448() {
        this.items.clear();
        this.method_5431();
    }
}
