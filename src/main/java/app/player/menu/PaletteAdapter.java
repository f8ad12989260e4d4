/*
 * Leanback Presenter that creates and binds the rows of the palette dialog's grid.
 * onCreateViewHolder inflates a focusable, clickable palette_item and wraps it in
 * PaletteSelectFragment.PaletteViewHolder. onBindViewHolder reads the fragment's mode flags in the
 * same priority as DefaultSelectRunnable to pick a preview background and text colour, then sets
 * the row text and a DispatchClickListener carrying the item. Colours come either from the item's
 * own style resource or from the current theme's attributes.
 */
package app.player.menu;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.leanback.widget.Presenter;

import app.core.DeviceUtils;
import app.util.RandomUtils;
import app.player.AppBase;
import app.player.DispatchClickListener;
import app.settings.ItemSpec;
import app.settings.ThemeEntry;
import strings.StringDecoder;
import java.util.Arrays;
import java.util.Map;
import wl.ukrainske.tv.R;

public final class PaletteAdapter extends Presenter {
public final LayoutInflater inflater;
public final PaletteSelectFragment fragment;
/**
 * Used to resolve the current theme's attributes, and handed to each row's click listener.
 */
public final Activity activity;



public PaletteAdapter(LayoutInflater layoutInflater, PaletteSelectFragment paletteSelectFragment, Activity activity) {
super();
this.inflater = layoutInflater;
this.fragment = paletteSelectFragment;
this.activity = activity;
}

@Override
@SuppressLint("ResourceType")
public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object item) {
// Null means the view's current colour is left as it is; see the checks before the text is set.
Integer backgroundColor;
Integer textColor;
StringDecoder.decode(-3003266506736595260L);
// Theme mode previews each entry in its own style, with bg_normal as background and fg_normal as
// text. When an attribute is missing these default to opaque black (MEASURED_STATE_MASK,
// 0xFF000000) and opaque white (-1, 0xFFFFFFFF).
if (this.fragment.themeMode) {
PaletteSelectFragment paletteSelectFragment = this.fragment;
ThemeEntry themeEntryFindThemeEntry = PaletteSelectFragment.findThemeEntry(paletteSelectFragment, item);
// A key with no entry returns before colours, text or a click listener are set for this row.
if (themeEntryFindThemeEntry == null) {
return;
}
TypedArray typedArrayObtainStyledAttributes = this.activity.obtainStyledAttributes(themeEntryFindThemeEntry.styleRes, new int[]{R.attr.bg_normal, R.attr.fg_normal});
StringDecoder.decode(-3003266553981235516L);
Integer numValueOf = Integer.valueOf(typedArrayObtainStyledAttributes.getColor(0, ViewCompat.MEASURED_STATE_MASK));
textColor = Integer.valueOf(typedArrayObtainStyledAttributes.getColor(1, -1));
// The TypedArray is released as soon as both colours are read and must not be used afterwards.
typedArrayObtainStyledAttributes.recycle();
backgroundColor = numValueOf;
} else if (this.fragment.normalMode) {
Integer normalColor = DeviceUtils.INSTANCE.resolveColor(this.activity, R.attr.fg_normal);
PaletteSelectFragment paletteSelectFragment = this.fragment;
ItemSpec itemSpec = (ItemSpec) ((Map) ((kotlin.Lazy) ThemeEntry.entriesByKey).getValue()).get(item);
if (itemSpec == null) {
textColor = normalColor;
backgroundColor = null;
} else {
// Read through the dialog's context rather than through the activity.
TypedArray typedArrayObtainStyledAttributes2 = paletteSelectFragment.getDialog().context.obtainStyledAttributes(itemSpec.rows, new int[]{R.attr.fg_normal});
StringDecoder.decode(-3003266773024567612L);
backgroundColor = null;
textColor = Integer.valueOf(typedArrayObtainStyledAttributes2.getColor(0, -1));
typedArrayObtainStyledAttributes2.recycle();
}
} else if (this.fragment.highlightMode) {
Integer highlightColor = DeviceUtils.INSTANCE.resolveColor(this.activity, R.attr.fg_highlight);
PaletteSelectFragment paletteSelectFragment2 = this.fragment;
ItemSpec itemSpec2 = (ItemSpec) ((Map) ((kotlin.Lazy) ThemeEntry.entriesByKey).getValue()).get(item);
if (itemSpec2 == null) {
textColor = highlightColor;
backgroundColor = null;
} else {
TypedArray typedArrayObtainStyledAttributes3 = paletteSelectFragment2.getDialog().context.obtainStyledAttributes(itemSpec2.cols, new int[]{R.attr.fg_highlight});
StringDecoder.decode(-3003266992067899708L);
backgroundColor = null;
textColor = Integer.valueOf(typedArrayObtainStyledAttributes3.getColor(0, -1));
typedArrayObtainStyledAttributes3.recycle();
}
} else if (this.fragment.initialTheme != null) {
ItemSpec itemSpec3 = (ItemSpec) ((Map) ((kotlin.Lazy) ThemeEntry.entriesByKey).getValue()).get(item);
Integer numValueOf2 = Integer.valueOf(RandomUtils.adjustAlpha(itemSpec3 != null ? itemSpec3.span : 15790320, 255));
backgroundColor = null;
textColor = numValueOf2;
} else {
backgroundColor = null;
textColor = null;
}
PaletteSelectFragment.PaletteViewHolder paletteViewHolder = (PaletteSelectFragment.PaletteViewHolder) viewHolder;
if (backgroundColor != null) {
paletteViewHolder.titleView.setBackgroundColor(backgroundColor.intValue());
}
if (textColor != null) {
paletteViewHolder.titleView.setTextColor(textColor.intValue());
}
TextView textView = ((PaletteSelectFragment.PaletteViewHolder) viewHolder).titleView;
CharSequence text;
// Each of four fixed keys gets a two-part label: the random_choice string plus a suffix, styled
// with the theme's fg_highlight and bg_light and the range 1 to Integer.MAX_VALUE. The four
// branches differ only in the key and the suffix.
if (kotlin.jvm.internal.Intrinsics.areEqual(item, StringDecoder.decode(-3003267211111231804L))) {
DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
String[] parts = new String[2];
AppBase appBase = AppBase.EMPTY;
parts[0] = android.support.v4.media.c_2.a(R.string.random_choice, -3003267232586068284L);
parts[1] = StringDecoder.decode(-3003267387204890940L);
text = deviceUtils.styleText(Arrays.asList(parts), null, deviceUtils.resolveColor(this.activity, R.attr.fg_highlight), deviceUtils.resolveColor(this.activity, R.attr.bg_light), null, null, new kotlin.ranges.IntRange(1, Integer.MAX_VALUE));
} else if (kotlin.jvm.internal.Intrinsics.areEqual(item, StringDecoder.decode(-3003267395794825532L))) {
DeviceUtils deviceUtils2 = DeviceUtils.INSTANCE;
String[] parts2 = new String[2];
AppBase appBase2 = AppBase.EMPTY;
parts2[0] = android.support.v4.media.c_2.a(R.string.random_choice, -3003267421564629308L);
parts2[1] = StringDecoder.decode(-3003267576183451964L);
text = deviceUtils2.styleText(Arrays.asList(parts2), null, deviceUtils2.resolveColor(this.activity, R.attr.fg_highlight), deviceUtils2.resolveColor(this.activity, R.attr.bg_light), null, null, new kotlin.ranges.IntRange(1, Integer.MAX_VALUE));
} else if (kotlin.jvm.internal.Intrinsics.areEqual(item, StringDecoder.decode(-3003267601953255740L))) {
DeviceUtils deviceUtils3 = DeviceUtils.INSTANCE;
String[] parts3 = new String[2];
AppBase appBase3 = AppBase.EMPTY;
parts3[0] = android.support.v4.media.c_2.a(R.string.random_choice, -3003267627723059516L);
parts3[1] = StringDecoder.decode(-3003267782341882172L);
text = deviceUtils3.styleText(Arrays.asList(parts3), null, deviceUtils3.resolveColor(this.activity, R.attr.fg_highlight), deviceUtils3.resolveColor(this.activity, R.attr.bg_light), null, null, new kotlin.ranges.IntRange(1, Integer.MAX_VALUE));
} else if (kotlin.jvm.internal.Intrinsics.areEqual(item, StringDecoder.decode(-3003267808111685948L))) {
DeviceUtils deviceUtils4 = DeviceUtils.INSTANCE;
String[] parts4 = new String[2];
AppBase appBase4 = AppBase.EMPTY;
parts4[0] = android.support.v4.media.c_2.a(R.string.random_choice, -3003267833881489724L);
parts4[1] = StringDecoder.decode(-3003267988500312380L);
text = deviceUtils4.styleText(Arrays.asList(parts4), null, deviceUtils4.resolveColor(this.activity, R.attr.fg_highlight), deviceUtils4.resolveColor(this.activity, R.attr.bg_light), null, null, new kotlin.ranges.IntRange(1, Integer.MAX_VALUE));
} else {
// Any other item shows its string form, so a null item reads as "null".
text = String.valueOf(item);
}
textView.setText(text);
// A new listener is set on every bind, so a recycled row dispatches the item it now shows rather
// than an earlier one.
viewHolder.view.setOnClickListener(new DispatchClickListener(this.fragment, item, this.activity, 2));
}

@Override
public Presenter.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
StringDecoder.decode(-3003266455196987708L);
View viewInflate = this.inflater.inflate(R.layout.palette_item, viewGroup, false);
viewInflate.setFocusable(true);
viewInflate.setFocusableInTouchMode(true);
viewInflate.setClickable(true);
StringDecoder.decode(-3003266485261758780L);
return new PaletteSelectFragment.PaletteViewHolder(viewInflate);
}

@Override
public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {

}
}
