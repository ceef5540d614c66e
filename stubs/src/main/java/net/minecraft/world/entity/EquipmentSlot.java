// Stand-in for the game: equipment slots.
package net.minecraft.world.entity;

public enum EquipmentSlot {
    MAINHAND, FEET
}
