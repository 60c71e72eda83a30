// Plain stand-in for Minecraft's class_332 (DrawContext), for running the mod outside the game.
package net.minecraft;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

// Draws into an ARGB image. Coordinates are shifted by the current translation; the scissor
// stack clips every drawing call. Every string drawn (not wholly clipped away) is recorded in texts.
public class class_332 {
    private final BufferedImage image;
    private final Graphics2D g;
    private final Deque<Rectangle> scissors = new ArrayDeque<>();
    private int tx, ty;
    public final List<String> texts = new ArrayList<>();

    public class_332(int width, int height) {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        g = image.createGraphics();
        g.setFont(class_327.FONT);
    }

    public BufferedImage image() {
        return image;
    }

    // Moves the origin of later drawing calls (class_465 draws its foreground relative to the panel).
    void translate(int dx, int dy) {
        tx += dx;
        ty += dy;
    }

    // fill: the rectangle between the two corners, blended over what is there.
    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        method_25296(x1, y1, x2, y2, color, color);
    }

    // fillGradient: vertical gradient from colorTop (first row) to colorBottom (last row).
    public void method_25296(int x1, int y1, int x2, int y2, int colorTop, int colorBottom) {
        int left = Math.min(x1, x2), right = Math.max(x1, x2);
        int top = Math.min(y1, y2), bottom = Math.max(y1, y2);
        int h = bottom - top;
        clip();
        for (int row = 0; row < h; row++) {
            float t = h == 1 ? 0f : (float) row / (h - 1);
            g.setColor(new Color(mix(colorTop, colorBottom, t), true));
            g.fillRect(tx + left, ty + top + row, right - left, 1);
        }
    }

    private static int mix(int a, int b, float t) {
        int out = 0;
        for (int shift = 0; shift < 32; shift += 8) {
            int ca = (a >>> shift) & 0xFF, cb = (b >>> shift) & 0xFF;
            out |= Math.round(ca + (cb - ca) * t) << shift;
        }
        return out;
    }

    // drawTextWithShadow: text with its top-left at x, y and a darker copy 1 px down-right; returns the end x.
    public int method_27535(class_327 renderer, class_2561 text, int x, int y, int color) {
        String s = text.getString();
        drawString(s, x, y, color);
        return x + renderer.method_1727(s);
    }

    private void drawString(String s, int x, int y, int color) {
        Rectangle clip = scissors.peek();
        int width = Math.max(1, g.getFontMetrics().stringWidth(s));
        if (clip == null || clip.intersects(new Rectangle(tx + x, ty + y, width, 9))) {
            texts.add(s);
        }
        clip();
        int baseline = ty + y + g.getFontMetrics().getAscent() - 1;
        int shadow = (color & 0xFF000000) | ((color & 0xFCFCFC) >> 2);
        g.setColor(new Color(shadow, true));
        g.drawString(s, tx + x + 1, baseline + 1);
        g.setColor(new Color(color, true));
        g.drawString(s, tx + x, baseline);
    }

    // drawItem: a 16x16 square coloured from the item id, labelled with the first letters of its path.
    public void method_51427(class_1799 stack, int x, int y) {
        if (stack.method_7960()) {
            return;
        }
        class_2960 id = class_7923.field_41178.method_10221(stack.method_7909());
        String path = id == null ? "?" : id.method_12832();
        int color = 0xFF000000 | (path.hashCode() & 0x7F7F7F) | 0x202020;
        method_25294(x, y, x + 16, y + 16, color);
        method_25294(x, y, x + 16, y + 1, 0xFFFFFFFF);
        method_25294(x, y + 15, x + 16, y + 16, 0xFF000000);
        String label = path.substring(0, 1).toUpperCase() + (path.length() > 1 ? path.substring(1, 2) : "");
        drawString(label, x + 2, y + 4, 0xFFFFFFFF);
    }

    // enableScissor: later drawing is clipped to this rectangle (within any enclosing one).
    public void method_44379(int x1, int y1, int x2, int y2) {
        Rectangle r = new Rectangle(tx + x1, ty + y1, Math.max(0, x2 - x1), Math.max(0, y2 - y1));
        Rectangle outer = scissors.peek();
        if (outer != null) {
            r = r.intersection(outer);
            if (r.isEmpty()) {
                r = new Rectangle(r.x, r.y, 0, 0);
            }
        }
        scissors.push(r);
    }

    // disableScissor: back to the enclosing rectangle (or none).
    public void method_44380() {
        if (scissors.isEmpty()) {
            throw new IllegalStateException("Scissor stack underflow");
        }
        scissors.pop();
    }

    private void clip() {
        g.setClip(scissors.peek());
    }
}
