package app.player.menu;

import java.util.Arrays;
import java.util.List;

import app.player.AppBase;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;

/**
 * The player menu's layouts. Each preset is its key (stored in CURRENT_CATEGORY and read by
 * ItemMenu.refreshItems), the panel view in player_menu_widget with the item layout, and its title.
 * The first preset is the default.
 */
public final class OptionPresets {
    public static final List<Triple<String, Pair<Integer, Integer>, Function0<String>>> ENTRIES = Arrays.asList(
            new Triple<>("edgeb", new Pair<>(R.id.menu_panel_bottom, R.layout.player_menu_item_row), new Title(R.string.pla_menu_type_bottom)),
            new Triple<>("edget", new Pair<>(R.id.menu_panel_top, R.layout.player_menu_item_row), new Title(R.string.pla_menu_type_top)),
            new Triple<>("grid", new Pair<>(R.id.menu_panel_grid, R.layout.player_menu_item_row), new Title(R.string.pla_menu_type_grid)));

    private OptionPresets() {
    }

    /** The preset's title, read from resources on each call. */
    public static final class Title extends Lambda<String> implements Function0<String> {
        public final int titleRes;

        public Title(int titleRes) {
            super(0);
            this.titleRes = titleRes;
        }

        @Override
        public String invoke() {
            return AppBase.getInstance().getString(this.titleRes);
        }
    }
}
