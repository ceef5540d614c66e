// Stand-in for the game: a chat text with a style and appended parts.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;
import java.util.function.UnaryOperator;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String text;
    private final String key;
    private Style style = Style.EMPTY;
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String text, String key) {
        this.text = text;
        this.key = key;
    }

    /**
     * Stores any format as the colour; the game applies bold, underline and other non-colour
     * formats as flags instead.
     */
    public MutableComponent m_130940_(ChatFormatting format) {
        style = style.m_131140_(format);
        return this;
    }

    public MutableComponent m_130938_(UnaryOperator<Style> change) {
        style = change.apply(style);
        return this;
    }

    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    @Override
    public MutableComponent m_6881_() {
        MutableComponent copy = new MutableComponent(text, key);
        copy.style = style;
        copy.siblings.addAll(siblings);
        return copy;
    }

    @Override
    public String getString() {
        return render(false);
    }

    /** The text with each click event shown after the part that carries it. */
    public String withClickEvents() {
        return render(true);
    }

    private String render(boolean clicks) {
        StringBuilder out = new StringBuilder(text != null ? text : Language.getOrDefault(key));
        if (clicks && style.clickEvent() != null) {
            out.append(" {").append(style.clickEvent().action().name().toLowerCase()).append(": ")
                    .append(style.clickEvent().value()).append('}');
        }
        siblings.forEach(sibling -> out.append(((MutableComponent) sibling).render(clicks)));
        return out.toString();
    }
}
