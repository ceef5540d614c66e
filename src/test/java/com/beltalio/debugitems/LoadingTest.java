/*
 * Checks what loading the mod produces: the counts reported at load, the contents and order of
 * both creative tabs, and that every item's name and tooltip come out as English text rather than
 * raw translation keys.
 */
package com.beltalio.debugitems;

import static com.beltalio.debugitems.HostSession.has;
import static com.beltalio.debugitems.HostSession.lacks;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class LoadingTest {
    /**
     * All 15 items that the load line counts, in the order the tools tab is expected to list them.
     */
    private static final String[] ITEMS = {"mob_killer", "mob_despawner", "pause_hammer", "entity_inspector",
            "entity_locator", "rejuvenator", "mounting_saddle", "copying_spawn_egg", "replacing_pick", "green_screen",
            "blue_screen", "white_screen", "sky_block", "immortality_boots", "black_screen"};

    @Test
    void loadingConstructsTheModAndFillsItsRegistries() {
        HostSession session = new HostSession();
        assertEquals("Loaded debugitems: 5 blocks, 15 items, 2 block entity types, 1 creative tabs",
                session.loadOutput.strip());
    }

    @Test
    void tabsListTheModTabAndTheToolsTabInTheCodesOrder() {
        String out = new HostSession().run("tabs");
        has(out, "tab debugitems:debug_items \"Debug Items\" icon debugitems:pause_hammer: debugitems:pause_hammer, "
                + "debugitems:mob_killer, debugitems:mob_despawner, debugitems:replacing_pick, debugitems:rejuvenator, "
                + "debugitems:entity_locator, debugitems:entity_inspector, debugitems:mounting_saddle, "
                + "debugitems:copying_spawn_egg, minecraft:debug_stick, debugitems:immortality_boots, "
                + "debugitems:sky_block, debugitems:white_screen, debugitems:blue_screen, debugitems:green_screen, "
                + "debugitems:black_screen, minecraft:command_block, minecraft:structure_block\n");
        // This expected line is built from ITEMS, so reordering the array changes the order the
        // tab must have; the tab's icon is expected to be air.
        has(out, "tab minecraft:tools_and_utilities \"Tools & Utilities\" icon minecraft:air: debugitems:"
                + String.join(", debugitems:", ITEMS) + "\n");
    }

    @Test
    void everyItemShowsItsEnglishNameAndTooltipLines() {
        HostSession session = new HostSession();
        for (String item : ITEMS) {
            String out = session.run("give debugitems:" + item, "tooltip");
            // A leftover "debugitems." or "itemGroup." prefix would mean a translation key was
            // printed in place of its English text.
            lacks(out, "debugitems.", "itemGroup.");
        }
        // The whole output of give followed by tooltip must equal the tooltip text, so give itself
        // is expected to print nothing.
        assertEquals("Entity Locator\nLeft-click an entity to list every loaded one of its type\n"
                + "Only loaded entities are found\nfoil: false\n", session.run("give debugitems:entity_locator", "tooltip"));
        // stack prints id, count, damage and tag; a freshly given black screen has damage 0 and no
        // tag.
        has(session.run("give debugitems:black_screen", "tooltip", "stack"), "Black Screen\nfoil: false\n",
                "stack: debugitems:black_screen x1 damage 0 tag none");
    }
}
