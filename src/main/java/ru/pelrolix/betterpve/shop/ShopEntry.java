/*
 * Describes one shop offer: the lookup id, the title shown on purchase, the item and count given,
 * and the price charged. PveShop matches by id and reads the rest while selling. Values are stored
 * as given, with no check on count or price.
 */
package ru.pelrolix.betterpve.shop;

import net.minecraft.class_1792;

public class ShopEntry {
    private final String id;
    private final String title;
    private final class_1792 item;
    private final int count;
    private final int price;

    public ShopEntry(String id, String title, class_1792 item, int count, int price) {
        this.id = id;
        this.title = title;
        this.item = item;
        this.count = count;
        this.price = price;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public class_1792 getItem() {
        return item;
    }

    public int getCount() {
        return count;
    }

    public int getPrice() {
        return price;
    }
}
