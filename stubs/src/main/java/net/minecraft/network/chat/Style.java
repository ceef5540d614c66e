// Stand-in for the game: the colour, underline, click and hover of a text.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

public record Style(ChatFormatting color, Boolean underlined, ClickEvent clickEvent, HoverEvent hoverEvent) {
    public static final Style EMPTY = new Style(null, null, null, null);

    /**
     * Keeps even non-colour formats, which the game's version turns into no colour.
     */
    public Style m_131140_(ChatFormatting newColor) {
        return new Style(newColor, underlined, clickEvent, hoverEvent);
    }

    public Style m_131162_(Boolean newUnderlined) {
        return new Style(color, newUnderlined, clickEvent, hoverEvent);
    }

    public Style m_131142_(ClickEvent newClick) {
        return new Style(color, underlined, newClick, hoverEvent);
    }

    public Style m_131144_(HoverEvent newHover) {
        return new Style(color, underlined, clickEvent, newHover);
    }
}
