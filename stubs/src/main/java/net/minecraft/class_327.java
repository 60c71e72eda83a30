// Plain stand-in for Minecraft's class_327 (TextRenderer), for running the mod outside the game.
package net.minecraft;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

// Measures text with the AWT font that class_332 draws it with.
public class class_327 {
    static final Font FONT = new Font(Font.MONOSPACED, Font.PLAIN, 9);
    private static final FontMetrics METRICS;

    static {
        Graphics2D g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();
        METRICS = g.getFontMetrics(FONT);
        g.dispose();
    }

    public final int field_2000 = 9;

    public int method_1727(String text) {
        return METRICS.stringWidth(text);
    }
}
