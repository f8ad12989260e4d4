/*
 * Describes a channel category built from an int type code. The constructor derives an id string
 * and a display label from the type. It also creates two lazy values that look up a description
 * and an icon through the two provider classes when first read. Callers can attach a set of items,
 * compare categories by title and type, and get a fixed sort rank from the type's ordinal.
 */
package app.channels;

import app.player.AppBase;
import app.text.StringConcat;
import app.types.EnumValues;

import java.util.Collection;
import java.util.HashSet;
import java.util.Set;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder.IconValue;

import wl.ukrainske.tv.R;

final public class Category extends CategoryItem
{
    public final IconValue icon;
    public transient Set<Object> items;
    public final int type;

    /**
     * Bit 2 of mask drops the label argument and bit 4 drops the icon before delegating; for
     * example mask 6 passes both as null and mask 0 passes both through. Other bits have no
     * effect.
     */
    public Category(int type, String typeLabelResId, IconValue icon_, int mask) {
        this(type, (mask & 2) != 0 ? null : typeLabelResId, (mask & 4) != 0 ? null : icon_);
    }

    /**
     * Returns 0 until addItems has created the set.
     */
    public final int itemCount ()
    {
        Set<Object> objects = items;
        int i = 0;

        if (objects == null) {
            return i;
        }

        return objects.size();
    }

    /**
     * Null input changes nothing. The set is created on first use, so duplicate items merge and
     * insertion order is not kept. Returns this so calls can be chained.
     */
    public final Category addItems (Collection<? extends Object> items)
    {
        if (items == null) {
            return this;
        }

        if (this.items == null) {
            this.items = new HashSet<>();
        }

        this.items.addAll(items);
        return this;
    }

    /**
     * Requires the exact same class, equality in CategoryItem, then an equal title and an equal
     * type.
     */
    @Override public boolean equals(Object other) {
        boolean result = true;

        if (this != other) {
            if (other != null && kotlin.jvm.internal.Intrinsics.areEqual(Category.class, other.getClass())) {
                if (!super.equals(other)) {
                    return false;
                }

                Category category = (Category)other;

                if (!kotlin.jvm.internal.Intrinsics.areEqual(this.title, category.title)
                        || this.type != category.type) {
                    result = false;
                }

                return result;
            } else {
                return false;
            }
        } else {
            return true;
        }
    }

    /**
     * Combines CategoryItem's hash with the title only. Leaving type out still agrees with equals,
     * because equal categories share a title.
     */
    @Override public int hashCode() {
        int result = super.hashCode() * 31;
        String str = this.title;
        return result + str.hashCode();
    }

    /**
     * The parent gets a null first argument, an id from vtName, a label from label and the value
     * 1. The two lazies keep a reference to this and read type and icon only when first asked,
     * after construction has finished.
     */
    public Category (int type, String typeLabelResId, IconValue icon_) {
        super(null, vtName(type, typeLabelResId), label(type, typeLabelResId), 1);
        this.type = type;
        this.icon = icon_;

        this.descriptionProvider = kotlin.LazyKt.lazy(new CategoryDescriptionProvider(this));
        this.iconProvider = kotlin.LazyKt.lazy(new CategoryIconProvider(this));
    }

    /**
     * Maps a few type ordinals to fixed ranks from 96 to 100; for example ordinal 25 gives 100 and
     * ordinal 3 gives 97. Every other ordinal ranks 0.
     */
    @Override public int sortRank ()
    {
        switch(EnumValues.ordinal(type)) {
            case 3:
                return 97;
            case 5:
                return 96;
            case 4:
                return 98;
            case 25:
                return 100;
            case 26:
                return 99;
            default:
                return 0;
        }
    }

    /**
     * '-' and name are appended only when name is non-null, so a null name leaves just the prefix
     * and the type name.
     */
    private static String vtName(int type, String name) {
        return android.support.v4.media.c_2.d("vt-")
                .append(StringConcat.typeName(type))
                .append(name != null ? "-" + name : "").toString();
    }

    /**
     * Type 0 reaches throw null, which raises a NullPointerException. The switch is on type minus
     * one: type 7 (case 6) keeps the given string, and listed types get a localized string (type 5
     * reaches case 4 and gets the TV series label). Any other type, such as 1 to 3, throws
     * IllegalArgumentException.
     */
    private static String label(int type, String typeLabelResId) {
        if (type == 0) {
            throw null;
        }

        switch(type - 1) {
        case 3:
            typeLabelResId = AppBase.getInstance().getString(R.string.category_movies);
            break;
        case 4:
            typeLabelResId = AppBase.getInstance().getString(R.string.category_tv_series);
            break;
        case 5:
            typeLabelResId = AppBase.getInstance().getString(R.string.category_tv_shows);
            break;
        case 6:
            break;
        case 7:
        case 8:
        case 9:
            typeLabelResId = AppBase.getInstance().getString(R.string.category_by_categories);
            break;
        case 10:
        case 11:
        case 12:
            typeLabelResId = AppBase.getInstance().getString(R.string.category_by_years);
            break;
        case 13:
        case 14:
        case 15:
            typeLabelResId = AppBase.getInstance().getString(R.string.category_by_age);
            break;
        case 16:
        case 17:
        case 18:
            typeLabelResId = AppBase.getInstance().getString(R.string.category_by_country);
            break;
        case 19:
        case 20:
        case 21:
            typeLabelResId = AppBase.getInstance().getString(R.string.category_by_unsorted);
            break;
        case 22:
        case 23:
        case 24:
            typeLabelResId = AppBase.getInstance().getString(R.string.category_by_favorite);
            break;
        case 25:
            typeLabelResId = AppBase.getInstance().getString(R.string.cat_vr_continue);
            break;
        case 26:
            typeLabelResId = AppBase.getInstance().getString(R.string.category_recent_channels);
            break;
        default:
            throw new IllegalArgumentException("unsupported " + StringConcat.typeName(type));
        }
        return typeLabelResId;
    }

    /**
     * The value is null for type ordinals that have no description.
     */
    public final kotlin.Lazy<String> descriptionProvider;
    public final kotlin.Lazy<IconValue> iconProvider;
}
