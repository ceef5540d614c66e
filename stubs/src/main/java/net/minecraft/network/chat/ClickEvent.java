// Stand-in for the game: what clicking a text does.
package net.minecraft.network.chat;

public record ClickEvent(Action action, String value) {
    public enum Action {
        COPY_TO_CLIPBOARD, SUGGEST_COMMAND
    }
}
