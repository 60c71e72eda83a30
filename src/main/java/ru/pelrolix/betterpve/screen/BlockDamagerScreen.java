/*
 * Client screen for a block damager handler. method_2389 paints a dark panel, an inner well, an
 * 18-by-18 framed square and the Take XP button. method_2388 writes the title, the handler's
 * stored XP and the inventory label. A button-0 click inside the button sends a TakeXpPayload. The
 * button corners are set in method_25426 from field_2776 and field_2800, so drawing and click
 * tests both rely on that method having run. drawTakeXpButton and method_25402 use the same
 * inclusive bounds, so hover and click agree.
 */
package ru.pelrolix.betterpve.screen;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_1661;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_465;

import ru.pelrolix.betterpve.network.TakeXpPayload;

public class BlockDamagerScreen extends class_465<BlockDamagerScreenHandler> {
    /**
     * Button size shared by drawing and hit-testing, so the clickable area matches the painted
     * one.
     */
    private static final int BUTTON_W = 72;
    private static final int BUTTON_H = 18;

    /**
     * Top-left corner of the Take XP button, offset 52 and 56 from field_2776 and field_2800 in
     * method_25426. Both stay 0 until then.
     */
    private int takeXpX;
    private int takeXpY;

    public BlockDamagerScreen(BlockDamagerScreenHandler handler, class_1661 inventory, class_2561 title) {
        super(handler, inventory, title);

        // field_25270 becomes 166 - 94 = 72, but method_2388 recomputes field_2779 - 94 rather
        // than reading this field.
        field_2792 = 176;
        field_2779 = 166;
        field_25270 = field_2779 - 94;
    }

    @Override
    protected void method_25426() {
        super.method_25426();

        takeXpX = this.field_2776 + 52;
        takeXpY = this.field_2800 + 56;
    }

    @Override
    protected void method_2389(class_332 context, float delta, int mouseX, int mouseY) {
        // Layers go back to front: the outer panel, then the well at (7,17) sized 162 by 53, then
        // the square at (79,34). Each fill is followed by its border, so the border lands on top.
        context.method_25294(this.field_2776, this.field_2800, this.field_2776 + this.field_2792, this.field_2800 + this.field_2779, 0xEE111116);
        drawBorder(context, this.field_2776, this.field_2800, this.field_2792, this.field_2779, 0xFF44444F);

        context.method_25294(this.field_2776 + 7, this.field_2800 + 17, this.field_2776 + 169, this.field_2800 + 70, 0xFF19191F);
        drawBorder(context, this.field_2776 + 7, this.field_2800 + 17, 162, 53, 0xFF34343E);

        context.method_25294(this.field_2776 + 79, this.field_2800 + 34, this.field_2776 + 97, this.field_2800 + 52, 0xFF09090C);
        drawBorder(context, this.field_2776 + 79, this.field_2800 + 34, 18, 18, 0xFF777777);

        drawTakeXpButton(context, mouseX, mouseY);
    }

    @Override
    protected void method_2388(class_332 context, int mouseX, int mouseY) {
        // Positions here are passed without the field_2776 and field_2800 offsets that method_2389
        // adds itself.
        context.method_27535(this.field_22793, class_2561.method_43470("Block Damager"), 8, 6, 0xFFFFFFFF);

        // getStoredXp() is read on every call, so the label shows whatever field_2797 holds at
        // that moment.
        String storage = "Stored XP: " + this.field_2797.getStoredXp();
        context.method_27535(this.field_22793, class_2561.method_43470(storage), 8, 23, 0xFF9DFF9D);

        context.method_27535(this.field_22793, this.field_29347, 8, this.field_2779 - 94, 0xFFB0B0B8);
    }

    private void drawTakeXpButton(class_332 context, int mouseX, int mouseY) {
        // Both edges are inclusive, so the area is BUTTON_W + 1 by BUTTON_H + 1. With takeXpX at
        // 152, x from 152 through 224 counts as hovered.
        boolean hovered = mouseX >= takeXpX
                && mouseX <= takeXpX + BUTTON_W
                && mouseY >= takeXpY
                && mouseY <= takeXpY + BUTTON_H;

        // Hover picks the other color pair, and the unhovered first color is reused as the hovered
        // second color.
        context.method_25296(
                takeXpX, takeXpY,
                takeXpX + BUTTON_W, takeXpY + BUTTON_H,
                hovered ? 0xFF60D878 : 0xFF347A43,
                hovered ? 0xFF347A43 : 0xFF1F4A29
        );

        drawBorder(context, takeXpX, takeXpY, BUTTON_W, BUTTON_H, hovered ? 0xFFFFFFFF : 0xFF1A301E);

        String text = "Take XP";
        // This centers the label. With a text width of 40, the offset is (72 - 40) / 2 = 16.
        // Integer division drops an odd leftover pixel, and text wider than 72 gives a negative
        // offset.
        int textWidth = this.field_22793.method_1727(text);

        context.method_27535(
                this.field_22793,
                class_2561.method_43470(text),
                takeXpX + (BUTTON_W - textWidth) / 2,
                takeXpY + 5,
                0xFFFFFFFF
        );
    }

    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        double mouseX = click.comp_4798();
        double mouseY = click.comp_4799();

        // The bounds match drawTakeXpButton. Only button index 0 inside them is handled here, and
        // every other click falls through to the superclass.
        if (click.method_74245() == 0
                && mouseX >= takeXpX
                && mouseX <= takeXpX + BUTTON_W
                && mouseY >= takeXpY
                && mouseY <= takeXpY + BUTTON_H) {

            class_310 client = class_310.method_1551();

            // The payload goes out only when field_1724 and its field_3944 are non-null. The click
            // is still consumed either way, so the superclass never sees a press on the button
            // even when nothing was sent.
            if (client.field_1724 != null && client.field_1724.field_3944 != null) {
                // TakeXpPayload is built with no arguments, so no amount or position travels from
                // this screen.
                ClientPlayNetworking.send(new TakeXpPayload());
            }

            return true;
        }

        return super.method_25402(click, doubled);
    }

    @Override
    public boolean method_25404(class_11908 input) {
        return super.method_25404(input);
    }

    /**
     * Outlines a width-by-height box with four strips one unit thick: top, bottom, left and right,
     * with corners covered twice. For (7,17,162,53), the top strip spans y 17 to 18 and the bottom
     * strip spans y 69 to 70. A width or height below 2 makes opposite strips overlap.
     */
    private void drawBorder(class_332 context, int x, int y, int width, int height, int color) {
        context.method_25294(x, y, x + width, y + 1, color);
        context.method_25294(x, y + height - 1, x + width, y + height, color);
        context.method_25294(x, y, x + 1, y + height, color);
        context.method_25294(x + width - 1, y, x + width, y + height, color);
    }
}
