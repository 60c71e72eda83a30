/*
 * Draws a centered progression panel with a category sidebar, a wallet box, a search field and a
 * scrollable list that shows either task cards or shop entries, and turns mouse and key input into
 * network requests. Each frame runs in a fixed order: it recomputes the scroll limit, clears the
 * hover targets, then draws the panel, sidebar, search field, list, scrollbar and totals. While
 * the list draws, it records which claim button or shop row is under the cursor, and the next
 * primary click sends a claim or buy payload for that target, followed by a progress request. Task
 * state comes from ClientProgressCache, which those requests refresh; the search text filters the
 * task list and the category choice switches what the list holds.
 */
package ru.pelrolix.betterpve.screen;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_11905;
import net.minecraft.class_11908;
import net.minecraft.class_11909;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_3532;
import net.minecraft.class_437;
import net.minecraft.class_7923;
import org.lwjgl.glfw.GLFW;

import ru.pelrolix.betterpve.client.ClientProgressCache;
import ru.pelrolix.betterpve.network.ClaimTaskPayload;
import ru.pelrolix.betterpve.network.RequestProgressPayload;
import ru.pelrolix.betterpve.network.ShopBuyPayload;
import ru.pelrolix.betterpve.progression.ProgressionCategory;
import ru.pelrolix.betterpve.progression.ProgressionTask;
import ru.pelrolix.betterpve.progression.ProgressionTaskRegistry;
import ru.pelrolix.betterpve.shop.PveShop;
import ru.pelrolix.betterpve.shop.ShopEntry;

public class BetterPVEScreen extends class_437 {

    /**
     * Panel geometry in pixels. The list area used throughout is derived from it: it starts
     * SIDEBAR_W + 12 right of panelX and 64 below panelY, and is PANEL_W - SIDEBAR_W - 24 = 381
     * wide and PANEL_H - 92 = 208 tall.
     */
    private static final int PANEL_W = 540;
    private static final int PANEL_H = 300;
    private static final int SIDEBAR_W = 135;
    /**
     * One task row takes TASK_H + TASK_GAP = 55 pixels of scroll height, and rebuildScroll and
     * drawTaskList both rely on that stride.
     */
    private static final int TASK_H = 48; // task card height
    private static final int TASK_GAP = 7;  // gap between task cards

    /**
     * Top-left corner of the panel, set in method_25426 so the panel is centered; every other
     * position is an offset from these.
     */
    private int panelX, panelY;
    /**
     * scroll is the pixel offset of the list content and maxScroll is its upper bound;
     * rebuildScroll recomputes both for the current category and filter.
     */
    private int scroll, maxScroll;
    /**
     * Decides whether the list shows tasks or shop entries; it starts at COMBAT.
     */
    private ProgressionCategory selectedCategory = ProgressionCategory.COMBAT;

    private class_342 searchBox;

    /**
     * Hover targets written during rendering and read by the next click. Each frame clears both
     * before drawing, so only a claim button or shop row under the cursor in the latest frame can
     * be acted on.
     */
    private ProgressionTask hoveredClaimTask;
    private ShopEntry hoveredShopEntry;

    public BetterPVEScreen() {
        super(class_2561.method_43471("screen.betterpve.title"));
    }

    @Override
    protected void method_25426() {
        // Registries are filled only while empty, so reopening the screen does not register tasks
        // or shop entries a second time.
        if (ProgressionTaskRegistry.getTasks().isEmpty()) {
            ProgressionTaskRegistry.register();
        }

        if (PveShop.getEntries().isEmpty()) {
            PveShop.register();
        }

        // Centers the panel; for example, with field_22789 = 960 the panel starts at x = 210.
        panelX = (this.field_22789 - PANEL_W) / 2;
        panelY = (this.field_22790 - PANEL_H) / 2;

        // The search box sits 18 px right of the sidebar edge and spans the panel width less the
        // sidebar and 36 px, which is 369 px.
        int searchX = panelX + SIDEBAR_W + 18;
        searchBox = new class_342(this.field_22793, searchX, panelY + 38,
                PANEL_W - SIDEBAR_W - 36, 18, class_2561.method_43470("Search"));
        searchBox.method_1880(64);
        searchBox.method_47404(class_2561.method_43470("Поиск заданий..."));
        this.method_25429(searchBox);

        // Asks the server for fresh progress each time the screen is set up, so the cache matches
        // the current state when the list draws.
        ClientPlayNetworking.send(new RequestProgressPayload());

        scroll = 0;
        rebuildScroll();
    }

    /**
     * Derives maxScroll as the content height minus the visible list height of 208. Shop rows take
     * 39 px each and task rows 55 px. For example, six tasks give 330 - 208 = 122, while three
     * tasks give 165 and so a maxScroll of 0, and the list cannot move. The current scroll is then
     * bounded by 0 and maxScroll, which pulls the list back into range when a filter shrinks it.
     */
    private void rebuildScroll() {
        int listH = PANEL_H - 92;
        int contentH;

        if (selectedCategory == ProgressionCategory.SHOP) {
            contentH = PveShop.getEntries().size() * 39;
        } else {
            contentH = getFilteredTasks().size() * (TASK_H + TASK_GAP);
        }

        maxScroll = Math.max(0, contentH - listH);
        scroll = class_3532.method_15340(scroll, 0, maxScroll);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        int listX = panelX + SIDEBAR_W + 12;
        int listY = panelY + 64;
        int listW = PANEL_W - SIDEBAR_W - 24;
        int listH = PANEL_H - 92;

        if (mouseX >= listX && mouseX <= listX + listW && mouseY >= listY && mouseY <= listY + listH) {
            scroll -= (int) (verticalAmount * 21);
            scroll = class_3532.method_15340(scroll, 0, maxScroll);
            return true;
        }

        return super.method_25401(mouseX, mouseY, horizontalAmount, verticalAmount);
    }

    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        double mouseX = click.comp_4798();
        double mouseY = click.comp_4799();

        if (click.method_74245() != 0) {
            return super.method_25402(click, doubled);
        }

        // Cards scrolled partly out of the list must not react to clicks outside of it
        boolean overList = isMouseOverList(mouseX, mouseY);

        // A progress request follows the claim at once, so the cached task state is refreshed
        // after the server handles it.
        if (hoveredClaimTask != null && overList) {
            ClientPlayNetworking.send(new ClaimTaskPayload(hoveredClaimTask.getId()));
            ClientPlayNetworking.send(new RequestProgressPayload());
            return true;
        }

        if (hoveredShopEntry != null && overList) {
            ClientPlayNetworking.send(new ShopBuyPayload(hoveredShopEntry.getId()));
            ClientPlayNetworking.send(new RequestProgressPayload());
            return true;
        }

        if (handleCategoryClick(mouseX, mouseY)) {
            return true;
        }

        if (isMouseOverSearchBox(mouseX, mouseY)) {
            // The key and character handlers pass input to the box only while its method_25370
            // returns true, so this click is what lets the player type.
            this.method_25395(searchBox);
            searchBox.method_25365(true);
            return true;
        }

        // A click anywhere else drops focus, which also lets K close the screen again.
        if (searchBox != null) {
            searchBox.method_25365(false);
        }

        return super.method_25402(click, doubled);
    }

    /**
     * Uses the same rectangle as the scroll handler and the list drawing, with inclusive edges.
     */
    private boolean isMouseOverList(double mouseX, double mouseY) {
        int listX = panelX + SIDEBAR_W + 12;
        int listY = panelY + 64;
        return mouseX >= listX && mouseX <= listX + PANEL_W - SIDEBAR_W - 24
                && mouseY >= listY && mouseY <= listY + PANEL_H - 92;
    }

    private boolean isMouseOverSearchBox(double mouseX, double mouseY) {
        return searchBox != null
                && mouseX >= searchBox.method_46426()
                && mouseX <= searchBox.method_46426() + searchBox.method_25368()
                && mouseY >= searchBox.method_46427()
                && mouseY <= searchBox.method_46427() + searchBox.method_25364();
    }

    /**
     * Sidebar buttons are 28 px tall with an 8 px gap and start 56 px below panelY, exactly as in
     * drawSidebar; for example, the third category spans panelY + 128 to panelY + 156. A hit
     * resets scroll, requests progress and recomputes the limit for the new list.
     */
    private boolean handleCategoryClick(double mouseX, double mouseY) {
        int x = panelX + 14;
        int y = panelY + 56;
        int w = SIDEBAR_W - 28;
        int h = 28;

        for (ProgressionCategory category : ProgressionCategory.values()) {
            if (mouseX >= x && mouseX <= x + w && mouseY >= y && mouseY <= y + h) {
                selectedCategory = category;
                scroll = 0;
                ClientPlayNetworking.send(new RequestProgressPayload());
                rebuildScroll();
                return true;
            }

            y += h + 8;
        }

        return false;
    }

    @Override
    public boolean method_25404(class_11908 input) {
        int keyCode = input.comp_4795();

        // The focused search box gets keys first, and K closes only while it is not focused, so the
        // letter can be typed. Any edit resets the scroll to the top of the new result list.
        if (searchBox != null && searchBox.method_25370() && searchBox.method_25404(input)) {
            scroll = 0;
            rebuildScroll();
            return true;
        }

        // Operator precedence groups this as method_74231 OR (K AND the search box not focused).
        if (input.method_74231() || keyCode == GLFW.GLFW_KEY_K && (searchBox == null || !searchBox.method_25370())) {
            this.method_25419();
            return true;
        }

        return super.method_25404(input);
    }

    @Override
    public boolean method_25400(class_11905 input) {
        // Typed characters follow the same rule as keys: only a focused box consumes them, and an
        // accepted edit restarts the list from the top.
        if (searchBox != null && searchBox.method_25370() && searchBox.method_25400(input)) {
            scroll = 0;
            rebuildScroll();
            return true;
        }

        return super.method_25400(input);
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Dims the whole screen behind the panel with a translucent black fill.
        context.method_25294(0, 0, this.field_22789, this.field_22790, 0x99000000);

        // Recomputed each frame so that maxScroll matches what drawContent is about to lay out.
        rebuildScroll();
        hoveredClaimTask = null;
        hoveredShopEntry = null;

        // The list is drawn after the sidebar and search field, so the hover targets cleared above
        // are set only by drawContent, and the scrollbar uses the maxScroll just computed.
        drawMainPanel(context);
        drawHeader(context);
        drawSidebar(context, mouseX, mouseY);
        drawSearch(context, mouseX, mouseY, delta);
        drawContent(context, mouseX, mouseY);
        drawScrollbar(context);
        drawStats(context);

        super.method_25394(context, mouseX, mouseY, delta);
    }

    private void drawMainPanel(class_332 context) {
        drawShadow(context, panelX, panelY, PANEL_W, PANEL_H);

        // Panel body gradient inside a double border: an outer light line, and an inner dark line
        // one pixel in.
        context.method_25296(panelX, panelY, panelX + PANEL_W, panelY + PANEL_H, 0xF0181820, 0xF00B0B10);
        drawBorder(context, panelX, panelY, PANEL_W, PANEL_H, 0xFF4A4A58);
        drawBorder(context, panelX + 1, panelY + 1, PANEL_W - 2, PANEL_H - 2, 0xFF111116);

        // Header strip covering the top 30 px inside the border; the sidebar divider starts where
        // it ends.
        context.method_25296(panelX + 1, panelY + 1, panelX + PANEL_W - 1, panelY + 30, 0xFF252530, 0xFF16161D);

        // Vertical divider
        context.method_25294(panelX + SIDEBAR_W, panelY + 30, panelX + SIDEBAR_W + 1, panelY + PANEL_H - 1, 0xFF3A3A45);
    }

    /**
     * Two translucent layers, offset down and outward by 6 px and 3 px, form a soft drop shadow
     * below the panel.
     */
    private void drawShadow(class_332 context, int x, int y, int w, int h) {
        context.method_25294(x - 6, y + 6, x + w + 6, y + h + 6, 0x66000000);
        context.method_25294(x - 3, y + 3, x + w + 3, y + h + 3, 0x33000000);
    }

    private void drawHeader(class_332 context) {
        context.method_27535(this.field_22793, class_2561.method_43470("BetterPVE"), panelX + 14, panelY + 11, 0xFFFFFFFF);
        context.method_27535(this.field_22793, class_2561.method_43470("Progression / Tasks / Rewards"), panelX + 98, panelY + 12, 0xFF9A9AAD);

        // The selected category label is right-aligned: its x is the panel's right edge minus the
        // text width minus 16.
        String categoryText = "[" + selectedCategory.getRuName() + "]";
        int categoryColor = getCategoryColor(selectedCategory);
        context.method_27535(this.field_22793, class_2561.method_43470(categoryText),
                panelX + PANEL_W - this.field_22793.method_1727(categoryText) - 16, panelY + 12, categoryColor);
    }

    /**
     * Draws one button per ProgressionCategory, five in all given the switch in getCategoryColor,
     * on a 36 px stride from panelY + 56. The last button ends at panelY + 228, above the wallet
     * box at panelY + 238. The selected button gets the category color as its border; on the
     * others, hover only lightens the background.
     */
    private void drawSidebar(class_332 context, int mouseX, int mouseY) {
        int x = panelX + 14;
        int y = panelY + 56;
        int w = SIDEBAR_W - 28;
        int h = 28;

        for (ProgressionCategory category : ProgressionCategory.values()) {
            boolean selected = selectedCategory == category;
            boolean hovered = mouseX >= x && mouseX <= x + w && mouseY >= y && mouseY <= y + h;

            int bg1 = selected ? 0xFF223528 : (hovered ? 0xFF272730 : 0xFF17171E);
            int bg2 = selected ? 0xFF142118 : (hovered ? 0xFF1E1E27 : 0xFF111117);
            int border = selected ? getCategoryColor(category) : 0xFF3A3A46;

            context.method_25296(x, y, x + w, y + h, bg1, bg2);
            drawBorder(context, x, y, w, h, border);

            context.method_27535(this.field_22793, class_2561.method_43470(category.getRuName()), x + 8, y + 6,
                    selected ? 0xFFFFFFFF : 0xFFD6D6DD);

            // The second line shows claimed tasks over total for the category, because
            // getCompletedCount counts claimed tasks; the shop shows a fixed label instead.
            String small = category == ProgressionCategory.SHOP
                    ? "магазин"
                    : getCompletedCount(category) + "/" + ProgressionTaskRegistry.getTasksFor(category).size();

            context.method_27535(this.field_22793, class_2561.method_43470(small), x + 8, y + 17,
                    selected ? 0xFFA8FFA8 : 0xFF777783);

            y += h + 8;
        }

        drawCoinBox(context);
    }

    /**
     * Wallet box from PANEL_H - 62 = 238 to 284 below panelY, showing coin counts read from the
     * local inventory on every frame.
     */
    private void drawCoinBox(class_332 context) {
        int x = panelX + 14;
        int y = panelY + PANEL_H - 62;
        int w = SIDEBAR_W - 28;
        int h = 46;

        context.method_25296(x, y, x + w, y + h, 0xFF181820, 0xFF101016);
        drawBorder(context, x, y, w, h, 0xFF3A3A46);

        class_1657 player = class_310.method_1551().field_1724;
        int pveCoins = countItem(player, "pve_coin");
        int pvpCoins = countItem(player, "pvp_coin");

        context.method_27535(this.field_22793, class_2561.method_43470("Кошелёк"), x + 8, y + 7, 0xFFFFD86A);
        context.method_27535(this.field_22793, class_2561.method_43470("PvE: " + pveCoins), x + 8, y + 21, 0xFF9DFF9D);
        context.method_27535(this.field_22793, class_2561.method_43470("PvP: " + pvpCoins), x + 8, y + 33, 0xFFFF8C8C);
    }

    /**
     * Sums the stack sizes of every non-empty slot whose item maps, through class_7923.field_41178
     * and method_12832, to a string equal to itemPath. With no player the count is 0.
     */
    private int countItem(class_1657 player, String itemPath) {
        if (player == null) return 0;

        int count = 0;

        for (int i = 0; i < player.method_31548().method_5439(); i++) {
            class_1799 stack = player.method_31548().method_5438(i);

            if (!stack.method_7960()) {
                String path = class_7923.field_41178.method_10221(stack.method_7909()).method_12832();
                if (path.equals(itemPath)) {
                    count += stack.method_7947();
                }
            }
        }

        return count;
    }

    private void drawSearch(class_332 context, int mouseX, int mouseY, float delta) {
        if (searchBox != null) {
            searchBox.method_25394(context, mouseX, mouseY, delta);
        }
    }

    private void drawContent(class_332 context, int mouseX, int mouseY) {
        // Shop and task lists share the list rectangle, and only one of them draws per frame.
        if (selectedCategory == ProgressionCategory.SHOP) {
            drawShop(context, mouseX, mouseY);
            return;
        }

        drawTaskList(context, mouseX, mouseY);
    }

    /**
     * Lays cards out from listY - scroll on a 55 px stride and draws only those overlapping the
     * list, between the method_44379 and method_44380 calls bounded to the list rectangle. For
     * example, with scroll 100, card 0 starts at listY - 100 and ends 52 px above the list, so it
     * is skipped. Card 1 starts at listY - 45, and its bottom 3 px still show.
     */
    private void drawTaskList(class_332 context, int mouseX, int mouseY) {
        List<ProgressionTask> tasks = getFilteredTasks();

        int listX = panelX + SIDEBAR_W + 12;
        int listY = panelY + 64;
        int listW = PANEL_W - SIDEBAR_W - 24;
        int listH = PANEL_H - 92;

        context.method_44379(listX, listY, listX + listW, listY + listH);

        int y = listY - scroll;

        for (ProgressionTask task : tasks) {
            if (y + TASK_H >= listY && y <= listY + listH) {
                drawTaskCard(context, task, listX + 2, y, listW - 10, TASK_H, mouseX, mouseY);
            }

            y += TASK_H + TASK_GAP;
        }

        // When the filter leaves no tasks, a message is drawn instead, and rebuildScroll has
        // already set maxScroll to 0.
        if (tasks.isEmpty()) {
            context.method_27535(this.field_22793, class_2561.method_43470("Задания не найдены."), listX + 10, listY + 10, 0xFFFFFFFF);
        }

        context.method_44380();
    }

    /**
     * Claimed tasks get a green card. Completed but unclaimed tasks keep the normal background,
     * with a gold border and a Claim button in place of the status text. The progress bar is green
     * once claimed and otherwise uses the selected category's color.
     */
    private void drawTaskCard(class_332 context, ProgressionTask task, int x, int y, int w, int h, int mouseX, int mouseY) {
        boolean hovered = mouseX >= x && mouseX <= x + w && mouseY >= y && mouseY <= y + h;
        boolean claimed = ClientProgressCache.isClaimed(task);
        boolean completed = ClientProgressCache.isCompleted(task);

        int bgTop = claimed
                ? 0xFF132417
                : hovered ? 0xFF24242D : 0xFF18181F;

        int bgBottom = claimed
                ? 0xFF0E1A11
                : hovered ? 0xFF181820 : 0xFF101016;

        int border = claimed
                ? 0xFF4D9B5A
                : completed ? 0xFFFFD86A : 0xFF34343E;

        context.method_25296(x, y, x + w, y + h, bgTop, bgBottom);
        drawBorder(context, x, y, w, h, border);

        int progress = ClientProgressCache.getProgress(task);
        float percent = ClientProgressCache.getProgressPercent(task);

        // The title may use the card width less 95 px, leaving room for the status text or the
        // Claim button on the right.
        String title = trimText(task.getTitle(), w - 95);
        context.method_27535(this.field_22793, class_2561.method_43470(title), x + 10, y + 7, 0xFFFFFFFF);

        String status = claimed
                ? "CLAIMED"
                : completed ? "READY" : progress + "/" + task.getGoal();

        int statusColor = claimed
                ? 0xFF85FF85
                : completed ? 0xFFFFD86A : 0xFFA8A8B5;

        // Status is hidden for ready tasks because the Claim button is drawn at the same top-right
        // spot.
        if (!completed || claimed) {
            context.method_27535(this.field_22793, class_2561.method_43470(status), x + w - this.field_22793.method_1727(status) - 10, y + 7, statusColor);
        }

        drawProgressBar(context, x + 10, y + 25, w - 20, 7, percent, claimed ? 0xFF59D66E : getCategoryColor(selectedCategory));

        String reward = "Награда: " + task.getRewardCount() + "x " + task.getRewardItem().method_63680().getString();
        context.method_27535(this.field_22793, class_2561.method_43470(trimText(reward, w - 20)), x + 10, y + 36, 0xFFB0B0B8);

        if (completed && !claimed) {
            drawClaimButton(context, task, x + w - 60, y + 6, 50, 18, mouseX, mouseY);
        }
    }

    /**
     * Only the button area, not the whole card, sets hoveredClaimTask, so clicking elsewhere on a
     * ready card does nothing.
     */
    private void drawClaimButton(class_332 context, ProgressionTask task, int x, int y, int w, int h, int mouseX, int mouseY) {
        boolean hovered = mouseX >= x && mouseX <= x + w && mouseY >= y && mouseY <= y + h;

        context.method_25296(x, y, x + w, y + h, hovered ? 0xFFFFD86A : 0xFFD89B3D, hovered ? 0xFFD89B3D : 0xFF9A6826);
        drawBorder(context, x, y, w, h, hovered ? 0xFFFFFFFF : 0xFF4A3214);

        String text = "Claim";
        // Centered horizontally using the measured text width.
        context.method_27535(this.field_22793, class_2561.method_43470(text), x + (w - this.field_22793.method_1727(text)) / 2, y + 5, 0xFFFFFFFF);

        if (hovered) {
            hoveredClaimTask = task;
        }
    }

    /**
     * Shop rows are 34 px tall with a 5 px gap, the 39 px stride that rebuildScroll assumes, and
     * they are culled like task cards. The registry is also filled here if it is still empty.
     */
    private void drawShop(class_332 context, int mouseX, int mouseY) {
        if (PveShop.getEntries().isEmpty()) {
            PveShop.register();
        }

        int listX = panelX + SIDEBAR_W + 12;
        int listY = panelY + 64;
        int listW = PANEL_W - SIDEBAR_W - 24;
        int listH = PANEL_H - 92;

        context.method_44379(listX, listY, listX + listW, listY + listH);

        int entryH = 34;
        int gap = 5;
        int y = listY - scroll;

        for (ShopEntry entry : PveShop.getEntries()) {
            if (y + entryH >= listY && y <= listY + listH) {
                drawShopEntry(context, entry, listX + 2, y, listW - 10, entryH, mouseX, mouseY);
            }

            y += entryH + gap;
        }

        context.method_44380();
    }

    /**
     * Unlike task cards, hovering anywhere on the row selects the entry, so a click anywhere on it
     * sends a purchase, not only on the Buy button.
     */
    private void drawShopEntry(class_332 context, ShopEntry entry, int x, int y, int w, int h, int mouseX, int mouseY) {
        boolean hovered = mouseX >= x && mouseX <= x + w && mouseY >= y && mouseY <= y + h;

        context.method_25296(x, y, x + w, y + h, hovered ? 0xFF24242D : 0xFF18181F, hovered ? 0xFF181820 : 0xFF101016);
        drawBorder(context, x, y, w, h, hovered ? 0xFF7DFF9D : 0xFF34343E);

        // The icon stack is built anew each frame from the entry's item and count.
        class_1799 icon = new class_1799(entry.getItem(), entry.getCount());
        context.method_51427(icon, x + 9, y + 9);

        // The title width leaves 150 px for the price at w - 112 and the Buy button at w - 52.
        String title = trimText(entry.getTitle(), w - 150);
        context.method_27535(this.field_22793, class_2561.method_43470(title), x + 32, y + 13, 0xFFFFFFFF);

        String price = entry.getPrice() + " PvE";
        context.method_27535(this.field_22793, class_2561.method_43470(price), x + w - 112, y + 13, 0xFFFFD86A);

        int bx = x + w - 52;
        int by = y + 8;

        context.method_25296(bx, by, bx + 44, by + 18, hovered ? 0xFF60D878 : 0xFF347A43, hovered ? 0xFF347A43 : 0xFF1F4A29);
        drawBorder(context, bx, by, 44, 18, hovered ? 0xFFFFFFFF : 0xFF1A301E);
        context.method_27535(this.field_22793, class_2561.method_43470("Buy"), bx + 13, by + 5, 0xFFFFFFFF);

        if (hovered) {
            hoveredShopEntry = entry;
        }
    }

    /**
     * Omitted for the shop. For task categories it shows claimed over total, and an empty category
     * gives 0 instead of dividing by zero.
     */
    private void drawStats(class_332 context) {
        if (selectedCategory == ProgressionCategory.SHOP) {
            return;
        }

        int completed = getCompletedCount(selectedCategory);
        int total = ProgressionTaskRegistry.getTasksFor(selectedCategory).size();

        int x = panelX + SIDEBAR_W + 18;
        int y = panelY + PANEL_H - 20;
        int barW = PANEL_W - SIDEBAR_W - 36;
        int barH = 8;

        float percent = total == 0 ? 0F : (float) completed / (float) total;

        context.method_27535(this.field_22793, class_2561.method_43470("Выполнено: " + completed + "/" + total), x, y - 13, 0xFFAAAAAA);
        drawProgressBar(context, x, y, barW, barH, percent, getCategoryColor(selectedCategory));
    }

    /**
     * Fills the inner width (w - 2) in proportion to percent, once percent is bounded by 0 and 1;
     * for example, a task card bar of 351 px at 0.25 fills 87 px. A fill of 0 px leaves only the
     * empty track.
     */
    private void drawProgressBar(class_332 context, int x, int y, int w, int h, float percent, int color) {
        percent = class_3532.method_15363(percent, 0F, 1F);

        context.method_25294(x, y, x + w, y + h, 0xFF08080B);
        drawBorder(context, x, y, w, h, 0xFF2C2C34);

        int fillW = (int) ((w - 2) * percent);

        if (fillW > 0) {
            context.method_25294(x + 1, y + 1, x + 1 + fillW, y + h - 1, color);
            // A one-pixel translucent white line along the top of the fill gives it a highlight.
            context.method_25294(x + 1, y + 1, x + 1 + fillW, y + 2, 0x55FFFFFF);
        }
    }

    /**
     * Shown only when the content overflows. The thumb height is the visible share of the content,
     * at least 18 px. With maxScroll 122, 208 * 208 / 330 gives 131 px, and at scroll 61 the thumb
     * sits (208 - 131) / 2 = 38 px down.
     */
    private void drawScrollbar(class_332 context) {
        if (maxScroll <= 0) {
            return;
        }

        int x = panelX + PANEL_W - 14;
        int y = panelY + 64;
        int h = PANEL_H - 92;

        context.method_25294(x, y, x + 4, y + h, 0x66000000);

        int thumbH = Math.max(18, (int) (h * ((float) h / (h + maxScroll))));
        int thumbY = y + (int) ((h - thumbH) * ((float) scroll / (float) maxScroll));

        context.method_25294(x, thumbY, x + 4, thumbY + thumbH, 0xFF5A5A66);
        context.method_25294(x, thumbY, x + 4, thumbY + 1, 0xAAFFFFFF);
    }

    /**
     * Copies the category's tasks so sorting leaves the registry list untouched. The sort puts
     * unclaimed tasks before claimed ones, since false orders first, then ready tasks before
     * unfinished ones, then ascending goal. A trimmed, lower-cased query then keeps tasks whose
     * title, target key or id contains it; an empty query keeps all of them.
     */
    private List<ProgressionTask> getFilteredTasks() {
        List<ProgressionTask> base = new ArrayList<>(ProgressionTaskRegistry.getTasksFor(selectedCategory));
        List<ProgressionTask> result = new ArrayList<>();

        base.sort(Comparator
                .comparing((ProgressionTask task) -> ClientProgressCache.isClaimed(task))
                .thenComparing(task -> !ClientProgressCache.isCompleted(task))
                .thenComparingInt(ProgressionTask::getGoal));

        String query = searchBox == null ? "" : searchBox.method_1882().trim().toLowerCase(Locale.ROOT);

        for (ProgressionTask task : base) {
            if (query.isEmpty()) {
                result.add(task);
                continue;
            }

            if (task.getTitle().toLowerCase(Locale.ROOT).contains(query)
                    || task.getTargetKey().toLowerCase(Locale.ROOT).contains(query)
                    || task.getId().toLowerCase(Locale.ROOT).contains(query)) {
                result.add(task);
            }
        }

        return result;
    }

    /**
     * Counts claimed tasks, not merely completed ones; the shop category returns 0 without looking
     * up tasks.
     */
    private int getCompletedCount(ProgressionCategory category) {
        if (category == ProgressionCategory.SHOP) return 0;

        int count = 0;

        for (ProgressionTask task : ProgressionTaskRegistry.getTasksFor(category)) {
            if (ClientProgressCache.isClaimed(task)) {
                count++;
            }
        }

        return count;
    }

    /**
     * Drops one character at a time until the text fits maxWidth or is down to 4 characters. If
     * anything was cut, it then replaces the last 3 remaining characters with an ellipsis; for
     * example, a title cut to 7 characters becomes 4 characters plus "...". Text that already fits
     * comes back unchanged.
     */
    private String trimText(String text, int maxWidth) {
        String out = text;

        while (this.field_22793.method_1727(out) > maxWidth && out.length() > 4) {
            out = out.substring(0, out.length() - 1);
        }

        if (!out.equals(text)) {
            out = out.substring(0, Math.max(0, out.length() - 3)) + "...";
        }

        return out;
    }

    /**
     * The switch names every constant and has no default, so a new category needs a case here or
     * the code will not compile.
     */
    private int getCategoryColor(ProgressionCategory category) {
        return switch (category) {
            case COMBAT -> 0xFFFF6464;
            case MINING -> 0xFF6FC7FF;
            case AUTOMATION -> 0xFFFFD86A;
            case EXPLORATION -> 0xFFA47DFF;
            case SHOP -> 0xFF7DFF9D;
        };
    }

    /**
     * Draws four one-pixel lines inside the given box, so the border takes up the outermost ring
     * of the width by height area.
     */
    private void drawBorder(class_332 context, int x, int y, int width, int height, int color) {
        context.method_25294(x, y, x + width, y + 1, color);
        context.method_25294(x, y + height - 1, x + width, y + height, color);
        context.method_25294(x, y, x + 1, y + height, color);
        context.method_25294(x + width - 1, y, x + width, y + height, color);
    }

    @Override
    public boolean method_25421() {
        return false;
    }
}
