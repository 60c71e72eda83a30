// Plain stand-in for Minecraft's class_465 (HandledScreen), for running the mod outside the game.
package net.minecraft;

// A screen over a screen handler: a centred panel, the handler's slot items, and a foreground
// drawn relative to the panel.
public abstract class class_465<T extends class_1703> extends class_437 {
    protected int field_2792 = 176;
    protected int field_2779 = 166;
    protected int field_2776;
    protected int field_2800;
    protected final T field_2797;
    protected int field_25267 = 8;
    protected int field_25268 = 6;
    protected final class_2561 field_29347;
    protected int field_25269 = 8;
    protected int field_25270;

    public class_465(T handler, class_1661 inventory, class_2561 title) {
        super(title);
        this.field_2797 = handler;
        this.field_29347 = class_2561.method_43470("Inventory");
        this.field_25270 = field_2779 - 94;
    }

    @Override
    protected void method_25426() {
        field_2776 = (field_22789 - field_2792) / 2;
        field_2800 = (field_22790 - field_2779) / 2;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        method_2389(context, delta, mouseX, mouseY);
        for (class_1735 slot : field_2797.field_7761) {
            context.method_51427(slot.method_7677(), field_2776 + slot.field_7873, field_2800 + slot.field_7872);
        }
        context.translate(field_2776, field_2800);
        try {
            method_2388(context, mouseX, mouseY);
        } finally {
            context.translate(-field_2776, -field_2800);
        }
    }

    protected abstract void method_2389(class_332 context, float delta, int mouseX, int mouseY);

    // drawForeground: the title and the inventory title, in panel coordinates.
    protected void method_2388(class_332 context, int mouseX, int mouseY) {
        context.method_27535(field_22793, field_22785, field_25267, field_25268, 0xFF404040);
        context.method_27535(field_22793, field_29347, field_25269, field_25270, 0xFF404040);
    }
}
