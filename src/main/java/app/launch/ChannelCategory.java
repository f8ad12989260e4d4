/*
 * Enumerates channel categories, each pairing a numeric type, a Material icon and an integer rank
 * fixed at construction. The constants from Generic to Fold cover the named categories and special
 * entries. Those from Animal1 on each reuse one of the existing type values, as Sport1 to Sport6
 * share type 4 with Sports. isFeatured selects special entries by their position in declaration
 * order, so the order of the constants is part of the behavior.
 */
package app.launch;

public enum ChannelCategory {
    /**
     * Ranks are not unique: Generic and New both use 1, and every constant from Animal1 on uses
     * 10. Fold, All and QuickSwitch take the three largest int values, in that ascending order.
     */
    Generic(3, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.TELEVISION, 1),
    Movies(1, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.FILMSTRIP, 3),
    Children(5, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.BABY_FACE, 4),
    Music(0, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.MUSIC, 8),
    Adult(0, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.HUMAN_MALE_FEMALE, 11),
    Information(3, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.INFORMATION, 2),
    Sports(4, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.SOCCER, 5),
    Foreign(0, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.EARTH, 6),
    News(0, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.NEWSPAPER, 7),
    Games(0, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.GAMEPAD, 9),
    All(0, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.APPS, Integer.MAX_VALUE - 1),
    Radio(0, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.RADIO, 12),
    Favorite(0, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.STAR, 13),
    Recent(0, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.HISTORY, 14),
    New(0, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.NEW_RELEASES, 1),
    QuickSwitch(0, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.SWAP_VERTICAL, Integer.MAX_VALUE),
    Fold(0, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.FOLDER, Integer.MAX_VALUE - 2),
    Animal1(0, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.DOG, 10),
    Animal2(0, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.CAT, 10),
    Animal3(0, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.PAW, 10),
    Sport1(4, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.RUN, 10),
    Sport2(4, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.BASKETBALL, 10),
    Sport3(4, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.FOOTBALL, 10),
    Sport4(4, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.HOCKEY_PUCK, 10),
    Sport5(4, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.SWIM, 10),
    Sport6(4, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.TENNIS, 10),
    Game1(4, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.GAMEPAD_VARIANT, 10),
    Fav1(0, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.STAR_OUTLINE, 10),
    New2(0, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.NEW_BOX, 10),
    Info1(3, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.INFORMATION_VARIANT, 10),
    Info2(3, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.INFORMATION_OUTLINE, 10),
    Film1(1, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.THEATER, 10),
    Food1(0, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.FOOD, 10),
    Food2(0, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.FOOD_FORK_DRINK, 10),
    Travel1(0, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.AIRPLANE, 10),
    Travel2(0, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.BEACH, 10),
    Travel3(0, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.MAP, 10),
    Num1(0, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.NUMERIC_1_BOX, 10),
    Num2(0, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.NUMERIC_2_BOX, 10),
    Num3(0, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.NUMERIC_3_BOX, 10),
    Num4(0, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.NUMERIC_4_BOX, 10),
    Num5(0, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.NUMERIC_5_BOX, 10),
    Num6(0, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.NUMERIC_6_BOX, 10),
    Num7(0, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.NUMERIC_7_BOX, 10),
    Num8(0, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.NUMERIC_8_BOX, 10),
    Num9(0, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue.NUMERIC_9_BOX, 10);

    public final net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue icon;
    public final int rank;
    /**
     * Only 0, 1, 3, 4 and 5 occur: 1 for Movies and Film1; 3 for Generic, Information, Info1 and
     * Info2; 4 for Sports, Sport1 to Sport6 and Game1; 5 for Children; 0 for all the others.
     */
    public final int type;

    /**
     * Arguments arrive as type, icon, rank, which is not the order the fields are declared in;
     * each constant's argument list follows this constructor order.
     */
    ChannelCategory(int type, net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue icon, int rank) {
        this.type = type;
        this.icon = icon;
        this.rank = rank;
    }

    // True for All, Radio, Favorite, Recent, QuickSwitch and Fold
    public final boolean isFeatured() {
        // Ordinals 10 and 12 to 16 are All, Favorite, Recent, New, QuickSwitch and Fold. Radio is
        // ordinal 11 and returns false. Because the match is on ordinal(), inserting or moving a
        // constant before Fold changes which categories count as featured.
        switch (ordinal()) {
            case 10:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
                return true;
            case 11:
            default:
                return false;
        }
    }
}
