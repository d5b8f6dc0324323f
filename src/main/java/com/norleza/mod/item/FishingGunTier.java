/*
 * Holds fixed per-tier stats read by FishingGunItem. The line count sets how many hooks a cast
 * spawns and how wide they fan out, and the max durability becomes the item's damage limit.
 */
package com.norleza.mod.item;

public enum FishingGunTier {
    COPPER("copper", 4, 64, 1.0F),
    IRON("iron", 8, 128, 1.5F),
    /**
     * GOLD has more lines than IRON but the lowest durability of all six tiers, 32.
     */
    GOLD("gold", 12, 32, 2.0F),
    DIAMOND("diamond", 16, 256, 2.5F),
    NETHERITE("netherite", 20, 512, 3.0F),
    MECHA("mecha", 32, 1024, 4.0F);

    private final String name;
    private final int lineCount;
    private final int maxDurability;
    private final float speedMultiplier;

    FishingGunTier(String name, int lineCount, int maxDurability, float speedMultiplier) {
        this.name = name;
        this.lineCount = lineCount;
        this.maxDurability = maxDurability;
        this.speedMultiplier = speedMultiplier;
    }

    public String getName() {
        return name;
    }

    public int getLineCount() {
        return lineCount;
    }

    public int getMaxDurability() {
        return maxDurability;
    }

    public float getSpeedMultiplier() {
        return speedMultiplier;
    }
}
