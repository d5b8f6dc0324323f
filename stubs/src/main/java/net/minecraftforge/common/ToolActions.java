// Host stand-in for Minecraft/Forge, written for this mod; not their code.
package net.minecraftforge.common;

public class ToolActions {
    public static final ToolAction FISHING_ROD_CAST = new ToolAction("fishing_rod_cast");
}
