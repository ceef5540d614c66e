// Stand-in for the game: one NBT value.
package net.minecraft.nbt;

import java.util.Arrays;
import java.util.stream.Collectors;

public interface Tag {
    byte getId();

    Tag copy();
}

/** Byte (1), int (3), string (8) and int-array (11) values. */
record ValueTag(byte getId, Object value) implements Tag {
    @Override
    public Tag copy() {
        return value instanceof int[] array ? new ValueTag(getId, array.clone()) : this;
    }

    @Override
    public String toString() {
        return switch (getId) {
            case 1 -> value + "b";
            // Escapes only double quotes; the game also escapes backslashes.
            case 8 -> '"' + value.toString().replace("\"", "\\\"") + '"';
            case 11 -> Arrays.stream((int[]) value).mapToObj(String::valueOf).collect(Collectors.joining(",", "[I;", "]"));
            default -> value.toString();
        };
    }
}
