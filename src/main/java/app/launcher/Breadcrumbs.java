/*
 * Holds an ordered trail of typed crumbs that records where playback was started from. create puts
 * a category crumb (type 1) first, then a channel crumb (type 2), then a programme crumb (type 3)
 * when one is given. The nested factory builds trails either from explicit parts or from a
 * previous trail, and getFirstPayload reads the category back out. The class is Serializable, so
 * writing a trail out also needs every crumb payload to be serializable.
 */
package app.launcher;

import app.channels.CategoryHandler;
import app.channels.CategoryItem;
import app.channels.Channel;
import app.channels.Programme;
import app.events.ChannelRepository;
import java.io.Serializable;
import java.util.Collection;
import java.util.LinkedList;

/**
 * Simple breadcrumb struct
 */
public final class Breadcrumbs implements Serializable {

    /**
     * Shared factory instance; its constructor ignores its marker argument.
     */
    public static final Factory factory = new Factory(null);
    /**
     * Crumbs in insertion order; getFirstPayload scans from the head, so the earliest type 1 crumb
     * wins.
     */
    public final LinkedList<Crumb> crumbs = new LinkedList<>();

    /**
     * One step of the trail: an int type paired with an arbitrary payload that may be null.
     */
    public static final class Crumb implements Serializable {

        public final int type;
        public final Object obj;

        public Crumb(int type, Object obj) {
            this.type = type;
            this.obj = obj;
        }

        @Override
        public boolean equals(Object other) {
            final Crumb otherCrumb;
            if (this == other) return true;
            if (!(other instanceof Crumb)) return false;
            // Two crumbs are equal only when their types match and Intrinsics.areEqual accepts their two
            // payloads.
            return (!(this.type != (otherCrumb = (Crumb) other).type || !kotlin.jvm.internal.Intrinsics.areEqual(this.obj, otherCrumb.obj)));
        }

        /**
         * Computed as 31 * type plus the payload's hash, with 0 for a null payload, so type 2 with
         * a null payload hashes to 62; crumbs that equals accepts share type and payload and so
         * hash alike.
         */
        @Override
        public int hashCode() {
            int result = Integer.hashCode(this.type);
            int n = result * 31;
            Object object = this.obj;
            return n + (object != null ? object.hashCode() : 0);
        }

        @Override
        public String toString() {
            StringBuilder stringBuilder = android.support.v4.media.c_2.d("Crumb(type=");
            stringBuilder.append(String.valueOf(this.type));
            stringBuilder.append(", obj=");
            stringBuilder.append(this.obj);
            stringBuilder.append(')');
            return stringBuilder.toString();
        }
    }
    public static final class Factory {

        public Factory(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            super();
        }


        /**
         * Bit 2 of mask replaces the given category with the channel's own, and any other mask
         * keeps it. create receives a null programme, so the result holds only the category and
         * channel crumbs.
         */
        public static Breadcrumbs createDefault(Factory self, Channel ch,
                                                CategoryItem cat, Programme prog, int mask) {
            if ((mask & 2) != 0) {
                cat = ch.category;
            }
            return self.create(ch, cat, null);
        }

        /**
         * A null category falls back to the channel's own category, so the trail always opens with
         * a type 1 crumb, followed by the channel and then the optional programme.
         */
        public final Breadcrumbs create(Channel ch, CategoryItem category, Programme programme) {
            Breadcrumbs breadcrumb = new Breadcrumbs();
            CategoryItem cat;
            if (category != null) {
                cat = category;
            } else {
                cat = ch.category;
            }
            breadcrumb.crumbs.add(new Crumb(1, cat));
            breadcrumb.crumbs.add(new Crumb(2, ch));
            if (programme != null) {
                breadcrumb.crumbs.add(new Crumb(3, programme));
            }
            return breadcrumb;
        }

        /**
         * A null previous trail is treated as kotlin.collections.EmptyList.INSTANCE. The favourites category is kept only when
         * the channel is a favourite and some type 1 crumb of the previous trail already held it.
         * Otherwise the channel's own category is used.
         */
        public final Breadcrumbs createFromPrevious(Breadcrumbs previous, Channel ch) {
            Collection<Crumb> previousCrumbs = (previous != null ? previous.crumbs : null);
            Collection<Crumb> crumbs = (previousCrumbs != null ? previousCrumbs : (Collection<Crumb>) (Collection) kotlin.collections.EmptyList.INSTANCE);
            CategoryItem newCategory;
            ChannelRepository repository = ChannelRepository.INSTANCE;
            if (ChannelRepository.cache.hasFavorite(ch)) {
                boolean hasPrevCategoryInFavorites = false;
                if (!crumbs.isEmpty()) {
                    // Stops at the first type 1 crumb equal to the favourites category; an empty
                    // previous trail skips the scan and leaves the flag false.
                    for (Crumb crumb : crumbs) {
                        if (crumb.type == 1) {
                            if (kotlin.jvm.internal.Intrinsics.areEqual(crumb.obj,
                                    ((kotlin.Lazy) CategoryHandler.favoriteCategory).getValue())) {
                                hasPrevCategoryInFavorites = true;
                            }
                        }
                        if (hasPrevCategoryInFavorites) {
                            break;
                        }
                    }
                }
                if (hasPrevCategoryInFavorites) {
                    newCategory = (CategoryItem) ((kotlin.Lazy) CategoryHandler.favoriteCategory).getValue();
                } else {
                    newCategory = ch.category;
                }
            } else {
                newCategory = ch.category;
            }

            // Mask 4 leaves bit 2 clear, so createDefault keeps newCategory instead of swapping in
            // the channel's category.
            return Breadcrumbs.Factory.createDefault(this, ch, newCategory, null, 4);
        }
    }
    /**
     * Returns the payload of the first type 1 crumb when it is a CategoryItem, otherwise null; an
     * empty trail and a first type 1 crumb holding another type both give null.
     */
    public final CategoryItem getFirstPayload() {
        Crumb found = null;
        for (Crumb crumb : this.crumbs) {
            if (crumb.type == 1) {
                found = crumb;
                break;
            }
        }
        Object obj = found != null ? found.obj : null;
        if (obj instanceof CategoryItem) {
            return (CategoryItem) obj;
        }
        return null;
    }
    @Override
    public String toString() {
        // The crumb list's own text form is wrapped in Bread{ and }.
        StringBuilder stringBuilder = android.support.v4.media.c_2.d("Bread{");
        stringBuilder.append(this.crumbs);
        stringBuilder.append('}');
        return stringBuilder.toString();
    }
}
