/*
 * Holds per-channel settings keyed by channelId: nullable overrides such as name, tracks, zoom and
 * flags, plus an extras map for keys handled through the lazily built fieldParsers table.
 * MetaFieldParser fills the fields from JSON, and the string field writers read extras back out.
 * Callers change a record through update, which applies the change and then asks the shared
 * MetaRegistry store to save. setExtra swaps in a fresh map rather than editing the current one.
 * isPlaceholder reports records that carry nothing beyond the id, and equals, hashCode and
 * toString cover the named fields but not extras.
 */
package app.events;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class ChannelMeta {
    public static final ChannelMeta EMPTY = null;
    /**
     * FieldParsersInitializer builds this map once, on the first getValue. It maps an extra key
     * such as "tun" to its JsonField, and MetaFieldParser looks up here every key that is not a
     * named field.
     */
    public static final Lazy<Map<String, JsonField>> fieldParsers = LazyKt.lazy(FieldParsersInitializer.INSTANCE);
    public String channelId;
    public Integer audioDelay;
    public Integer audioTrack;
    public String category;
    public Boolean child;
    public Integer cnt;
    public Integer codec;
    public Boolean dup1;
    public Boolean fav;
    /**
     * Extra values by key. setExtra replaces this map as a whole and never edits it in place. It
     * starts as an empty read-only map.
     */
    public Map<String, ? extends Object> extras;
    public Boolean hide;
    public String logoFile;
    public String name;
    public Integer num;
    public Integer order;
    public String resize;
    public Boolean restricted;
    public Boolean soundSoft;
    public Integer subTrack;
    public Integer tz;
    public Integer zoom;

    // Only the id and the mask's fav/hide defaults are applied; the other arguments are ignored.
    public ChannelMeta(String str, String str2, Integer num2, Integer num3, String str3, Integer num4, Boolean bool, Integer num5, Integer num6, Boolean bool2, Boolean bool3, String str4, Integer num7, String str5, Integer num8, Boolean bool4, Integer num9, Boolean bool5, Boolean bool6, Integer num10, int i) {
        // Bits 17 (131072) and 18 (262144) of i set fav and hide to FALSE; without those bits they
        // stay null. For example, i = 393216 sets both to FALSE, and i = 0 leaves both null.
        Boolean defaultFav = (i & 131072) != 0 ? Boolean.FALSE : null;
        Boolean defaultHide = (i & 262144) != 0 ? Boolean.FALSE : null;
        this.channelId = str;
        this.name = null;
        this.audioDelay = null;
        this.audioTrack = null;
        this.category = null;
        this.subTrack = null;
        this.child = null;
        this.order = null;
        this.num = null;
        this.restricted = null;
        this.soundSoft = null;
        this.logoFile = null;
        this.tz = null;
        this.resize = null;
        this.zoom = null;
        this.dup1 = null;
        this.codec = null;
        this.fav = defaultFav;
        this.hide = defaultHide;
        this.cnt = null;
        // Every other field starts null and extras starts empty, so a fresh record passes
        // isPlaceholder.
        this.extras = MapsKt.emptyMap();
    }

    /**
     * Applies function to this record, then saves through the shared MetaRegistry store. Changes
     * made by assigning fields or calling setExtra directly do not reach that save call.
     */
    public final void update(Function1<? super ChannelMeta, Unit> function) {
        function.invoke(this);
        MetaRegistry metaRegistry = MetaRegistry.INSTANCE;
        MetaRegistry.store.channelSaveJob.save();
    }

    public final int getTuner() {
        // The "tun" extra is read as an Integer, since the parser registers it as an int field. A
        // missing key gives 0, and a value of another type fails the cast.
        Integer num = (Integer) this.extras.get("tun");
        return num != null ? num.intValue() : 0;
    }

    // True when no field but the id is set, fav and hide are not true, cnt is below 10 and there are no extras.
    public final boolean isPlaceholder() {
        boolean z;
        boolean z2;
        // Sixteen nullable fields are checked, and the loop bound of 16 must match this array's
        // length if a field is added. Any non-null value, even false or 0, disqualifies the
        // record.
        Object[] objArr = {this.name, this.audioDelay, this.audioTrack, this.category, this.subTrack, this.child, this.order, this.num, this.restricted, this.soundSoft, this.logoFile, this.tz, this.resize, this.zoom, this.dup1, this.codec};
        int i = 0;
        while (true) {
            if (i >= 16) {
                z = true;
                break;
            } else if (objArr[i] != null) {
                z = false;
                break;
            } else {
                i++;
            }
        }
        if (!z) {
            return false;
        }
        // fav and hide may be null or FALSE, but not TRUE, because the constructor can set them to
        // FALSE.
        Object[] objArr2 = {this.fav, this.hide};
        int i2 = 0;
        while (true) {
            if (i2 >= 2) {
                z2 = true;
                break;
            } else if (Intrinsics.areEqual(objArr2[i2], Boolean.TRUE)) {
                z2 = false;
                break;
            } else {
                i2++;
            }
        }
        if (!z2) {
            return false;
        }
        Integer num = this.cnt;
        // A null cnt counts as 0. For example, cnt = 9 with empty extras still passes, while cnt =
        // 10 or any extra entry fails.
        if ((num != null ? num.intValue() : 0) >= 10 || !this.extras.isEmpty()) {
            return false;
        }
        return true;
    }

    public final void setExtra(String str, Object obj) {
        // areEqual is null-safe, so setting null on an absent key, or setting the same value
        // again, leaves extras untouched.
        if (!Intrinsics.areEqual(obj, this.extras.get(str))) {
            // A copy is edited and then swapped in, so any holder of the old map sees no change
            // and the initial read-only empty map is never written to. A null value removes the
            // key instead of storing null.
            HashMap hashMap = new HashMap(this.extras);
            if (obj == null) {
                hashMap.remove(str);
            } else {
                hashMap.put(str, obj);
            }
            this.extras = hashMap;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChannelMeta)) {
            return false;
        }
        ChannelMeta channelMeta = (ChannelMeta) obj;
        // Compares the id and all nineteen named fields with null-safe areEqual. extras takes no
        // part, so two records that differ only in extras are equal.
        if (!Intrinsics.areEqual(this.channelId, channelMeta.channelId) || !Intrinsics.areEqual(this.name, channelMeta.name) || !Intrinsics.areEqual(this.audioDelay, channelMeta.audioDelay) || !Intrinsics.areEqual(this.audioTrack, channelMeta.audioTrack) || !Intrinsics.areEqual(this.category, channelMeta.category) || !Intrinsics.areEqual(this.subTrack, channelMeta.subTrack) || !Intrinsics.areEqual(this.child, channelMeta.child) || !Intrinsics.areEqual(this.order, channelMeta.order) || !Intrinsics.areEqual(this.num, channelMeta.num) || !Intrinsics.areEqual(this.restricted, channelMeta.restricted) || !Intrinsics.areEqual(this.soundSoft, channelMeta.soundSoft) || !Intrinsics.areEqual(this.logoFile, channelMeta.logoFile) || !Intrinsics.areEqual(this.tz, channelMeta.tz) || !Intrinsics.areEqual(this.resize, channelMeta.resize) || !Intrinsics.areEqual(this.zoom, channelMeta.zoom) || !Intrinsics.areEqual(this.dup1, channelMeta.dup1) || !Intrinsics.areEqual(this.codec, channelMeta.codec) || !Intrinsics.areEqual(this.fav, channelMeta.fav) || !Intrinsics.areEqual(this.hide, channelMeta.hide) || !Intrinsics.areEqual(this.cnt, channelMeta.cnt)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // channelId is hashed directly and must be non-null here, while the other fields count as
        // 0 when null. The fields and their order match equals, and extras is left out, as it is
        // there.
        int i = this.channelId.hashCode() * 31;
        int i2 = 0;
        String str = this.name;
        int hashCode = (i + (str == null ? 0 : str.hashCode())) * 31;
        Integer num = this.audioDelay;
        int hashCode2 = (hashCode + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.audioTrack;
        int hashCode3 = (hashCode2 + (num2 == null ? 0 : num2.hashCode())) * 31;
        String str2 = this.category;
        int hashCode4 = (hashCode3 + (str2 == null ? 0 : str2.hashCode())) * 31;
        Integer num3 = this.subTrack;
        int hashCode5 = (hashCode4 + (num3 == null ? 0 : num3.hashCode())) * 31;
        Boolean bool = this.child;
        int hashCode6 = (hashCode5 + (bool == null ? 0 : bool.hashCode())) * 31;
        Integer num4 = this.order;
        int hashCode7 = (hashCode6 + (num4 == null ? 0 : num4.hashCode())) * 31;
        Integer num5 = this.num;
        int hashCode8 = (hashCode7 + (num5 == null ? 0 : num5.hashCode())) * 31;
        Boolean bool2 = this.restricted;
        int hashCode9 = (hashCode8 + (bool2 == null ? 0 : bool2.hashCode())) * 31;
        Boolean bool3 = this.soundSoft;
        int hashCode10 = (hashCode9 + (bool3 == null ? 0 : bool3.hashCode())) * 31;
        String str3 = this.logoFile;
        int hashCode11 = (hashCode10 + (str3 == null ? 0 : str3.hashCode())) * 31;
        Integer num6 = this.tz;
        int hashCode12 = (hashCode11 + (num6 == null ? 0 : num6.hashCode())) * 31;
        String str4 = this.resize;
        int hashCode13 = (hashCode12 + (str4 == null ? 0 : str4.hashCode())) * 31;
        Integer num7 = this.zoom;
        int hashCode14 = (hashCode13 + (num7 == null ? 0 : num7.hashCode())) * 31;
        Boolean bool4 = this.dup1;
        int hashCode15 = (hashCode14 + (bool4 == null ? 0 : bool4.hashCode())) * 31;
        Integer num8 = this.codec;
        int hashCode16 = (hashCode15 + (num8 == null ? 0 : num8.hashCode())) * 31;
        Boolean bool5 = this.fav;
        int hashCode17 = (hashCode16 + (bool5 == null ? 0 : bool5.hashCode())) * 31;
        Boolean bool6 = this.hide;
        int hashCode18 = (hashCode17 + (bool6 == null ? 0 : bool6.hashCode())) * 31;
        Integer num9 = this.cnt;
        if (num9 != null) {
            i2 = num9.hashCode();
        }
        return hashCode18 + i2;
    }

    @Override
    public String toString() {
        // Lists the same fields as equals, prefixed with "Meta(" and without extras.
        StringBuilder c = new StringBuilder("Meta(id=");
        c.append(this.channelId);
        c.append(", name=");
        c.append(this.name);
        c.append(", audioDelay=");
        c.append(this.audioDelay);
        c.append(", audioTrack=");
        c.append(this.audioTrack);
        c.append(", category=");
        c.append(this.category);
        c.append(", subTrack=");
        c.append(this.subTrack);
        c.append(", child=");
        c.append(this.child);
        c.append(", order=");
        c.append(this.order);
        c.append(", num=");
        c.append(this.num);
        c.append(", restricted=");
        c.append(this.restricted);
        c.append(", soundSoft=");
        c.append(this.soundSoft);
        c.append(", logoFile=");
        c.append(this.logoFile);
        c.append(", tz=");
        c.append(this.tz);
        c.append(", resize=");
        c.append(this.resize);
        c.append(", zoom=");
        c.append(this.zoom);
        c.append(", dup1=");
        c.append(this.dup1);
        c.append(", codec=");
        c.append(this.codec);
        c.append(", fav=");
        c.append(this.fav);
        c.append(", hide=");
        c.append(this.hide);
        c.append(", cnt=");
        c.append(this.cnt);
        c.append(')');
        return c.toString();
    }
}
