// Stand-in for the game: a creative tab, whose entries are built when it is shown.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final Component title;
    private final Supplier<ItemStack> icon;
    private final DisplayItemsGenerator generator;

    private CreativeModeTab(Builder builder) {
        title = builder.title;
        icon = builder.icon;
        generator = builder.generator;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Component getDisplayName() {
        return title;
    }

    public ItemStack getIconItem() {
        // Calls the supplier on every call, while the game works the icon out once and keeps it.
        return icon.get();
    }

    /** Runs the tab's own generator, then the given extra step (the Forge event), and returns the entries. */
    public List<ItemStack> buildContents(Consumer<Output> extra) {
        List<ItemStack> entries = new ArrayList<>();
        // Adds every item it is given, repeats included, while the game's output throws on a stack
        // already in the tab.
        Output output = item -> entries.add(new ItemStack(item));
        generator.accept(new ItemDisplayParameters(), output);
        extra.accept(output);
        return entries;
    }

    public interface Output {
        void m_246326_(ItemLike item);
    }

    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }

    public record ItemDisplayParameters() {
    }

    public static class Builder {
        private Component title = Component.m_237113_("");
        private Supplier<ItemStack> icon = () -> ItemStack.EMPTY;
        private DisplayItemsGenerator generator = (parameters, output) -> { };

        public Builder m_257941_(Component newTitle) {
            title = newTitle;
            return this;
        }

        public Builder m_257737_(Supplier<ItemStack> newIcon) {
            icon = newIcon;
            return this;
        }

        public Builder m_257501_(DisplayItemsGenerator newGenerator) {
            generator = newGenerator;
            return this;
        }

        public CreativeModeTab m_257652_() {
            return new CreativeModeTab(this);
        }
    }
}
