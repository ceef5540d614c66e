// Stand-in for the game: the lookup a level gives for one registry.
package net.minecraft.core;

public interface HolderLookup<T> extends HolderGetter<T> {
}
