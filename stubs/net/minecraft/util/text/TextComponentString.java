// Stand-in for Minecraft, not the real one: a chat line.
package net.minecraft.util.text;

public class TextComponentString {
    private final String field_150267_b;

    public TextComponentString(String text) {
        this.field_150267_b = text;
    }

    public String func_150265_g() {
        return field_150267_b;
    }
}
