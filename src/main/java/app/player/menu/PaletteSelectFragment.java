/*
 * Dialog that lists theme or colour keys in a three-column grid and previews an item's colours on
 * a set of sample text views. show2 looks up the samples and the grid, and builds a MenuPanel
 * around PaletteAdapter and ThemeClickFn. It then fills the panel according to the mode, paints
 * the samples in the current theme outside theme mode, posts DefaultSelectRunnable to preselect
 * the stored value and shows the dialog. ThemeClickFn recolours the samples for each item key it
 * receives; in theme mode it also applies that item's style to the dialog's theme. onDismissed
 * reapplies theme styles, evicts the DeviceUtils cache and calls onThemeChanged.
 */
package app.player.menu;

import android.app.Activity;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.leanback.widget.Presenter;
import androidx.leanback.widget.VerticalGridView;

import app.core.DeviceUtils;
import app.util.RandomUtils;
import app.launcher.BaseActivity;
import app.player.AppBase;
import app.settings.AppSettings2;
import app.settings.ItemSpec;
import app.settings.ThemeEntry;
import strings.StringDecoder;
import app.common.AppGlobals;
import app.widget.MenuPanel;
import wl.ukrainske.tv.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class PaletteSelectFragment extends BaseDialog {
/**
 * The grid and the sample views below stay null until show2 assigns them from the dialog, so
 * ThemeClickFn must not run before show2.
 */
public VerticalGridView gridView;
public TextView darkerTextView;
public TextView highlightTextView;
public TextView normalTextView;
public TextView normal2TextView;
public TextView onBackgroundTextView;
/**
 * Only the first true flag, in the order themeMode, normalMode, highlightMode, counts; when all
 * are false, initialTheme decides. The adapter, ThemeClickFn and DefaultSelectRunnable all use
 * this order.
 */
public final boolean themeMode;
public final boolean normalMode;
public final boolean highlightMode;
/**
 * Setting whose stored value is preselected when no mode flag is set; null turns that path off.
 */
public final AppSettings2 initialTheme;
/**
 * Called at the end of onDismissed, after styles are reapplied; may be null.
 */
public final kotlin.jvm.functions.Function0<kotlin.Unit> onThemeChanged;
/**
 * Function handed to the MenuPanel. It receives an item key, recolours the sample views for the
 * active mode and returns Unit.
 */
public final class ThemeClickFn extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
@Override
public Object invoke(Object item) {
String displaySettings = (String) item;
StringDecoder.decode(-3003268654220243260L);
TextView view = null;
if (PaletteSelectFragment.this.themeMode) {
ThemeEntry themeEntryFindThemeEntry = PaletteSelectFragment.findThemeEntry(PaletteSelectFragment.this, displaySettings);
if (themeEntryFindThemeEntry == null) {
} else {
PaletteSelectFragment paletteSelectFragment = PaletteSelectFragment.this;
// applyStyle with force true overwrites attributes already in the dialog's theme, so later
// attribute lookups through that context see the chosen style. onDismissed hands this same theme
// to BaseActivity.applyThemeStyles.
paletteSelectFragment.getDialog().context.getTheme().applyStyle(themeEntryFindThemeEntry.styleRes, true);
TypedArray typedArrayObtainStyledAttributes = paletteSelectFragment.getDialog().context.obtainStyledAttributes(themeEntryFindThemeEntry.styleRes, new int[]{R.attr.bg_light, R.attr.bg_normal, R.attr.bg_dark, R.attr.fg_normal, R.attr.fg_highlight});
StringDecoder.decode(-3003271480308724028L);
// Indices follow the attribute array: 0 bg_light, 1 bg_normal, 2 bg_dark, 3 fg_normal, 4
// fg_highlight. Backgrounds default to opaque black and text to opaque white.
int color = typedArrayObtainStyledAttributes.getColor(0, ViewCompat.MEASURED_STATE_MASK);
int color2 = typedArrayObtainStyledAttributes.getColor(1, ViewCompat.MEASURED_STATE_MASK);
int color3 = typedArrayObtainStyledAttributes.getColor(2, ViewCompat.MEASURED_STATE_MASK);
int color4 = typedArrayObtainStyledAttributes.getColor(3, -1);
int color5 = typedArrayObtainStyledAttributes.getColor(4, -1);
// Mapping: darker gets bg_dark, normal and normal2 get bg_normal, and highlight gets bg_light.
// Each gets fg_normal text except highlight, which gets fg_highlight. onBackground gets only
// fg_normal text.
TextView textView = paletteSelectFragment.darkerTextView;
if (textView == null) {
StringDecoder.decode(-3003271699352056124L);
textView = view;
}
textView.setBackgroundColor(color3);
TextView textView2 = paletteSelectFragment.darkerTextView;
if (textView2 == null) {
StringDecoder.decode(-3003271746596696380L);
textView2 = view;
}
textView2.setTextColor(color4);
TextView textView3 = paletteSelectFragment.normalTextView;
if (textView3 == null) {
StringDecoder.decode(-3003271793841336636L);
textView3 = view;
}
textView3.setBackgroundColor(color2);
TextView textView4 = paletteSelectFragment.normalTextView;
if (textView4 == null) {
StringDecoder.decode(-3003271841085976892L);
textView4 = view;
}
textView4.setTextColor(color4);
TextView textView5 = paletteSelectFragment.highlightTextView;
if (textView5 == null) {
StringDecoder.decode(-3003271888330617148L);
textView5 = view;
}
textView5.setBackgroundColor(color);
TextView textView6 = paletteSelectFragment.highlightTextView;
if (textView6 == null) {
StringDecoder.decode(-3003271948460159292L);
textView6 = view;
}
textView6.setTextColor(color5);
TextView textView7 = paletteSelectFragment.normal2TextView;
if (textView7 == null) {
StringDecoder.decode(-3003272008589701436L);
textView7 = view;
}
textView7.setBackgroundColor(color2);
TextView textView8 = paletteSelectFragment.normal2TextView;
if (textView8 == null) {
StringDecoder.decode(-3003272060129308988L);
textView8 = view;
}
textView8.setTextColor(color4);
TextView textView9 = paletteSelectFragment.onBackgroundTextView;
if (textView9 == null) {
StringDecoder.decode(-3003272111668916540L);
} else {
view = textView9;
}
view.setTextColor(color4);
typedArrayObtainStyledAttributes.recycle();
}
} else if (PaletteSelectFragment.this.normalMode) {
// Normal mode changes only text colours. The rows style's fg_normal goes to every sample except
// the highlight one; keys with no ItemSpec change nothing.
ItemSpec itemSpec = (ItemSpec) ((Map) ((kotlin.Lazy) ThemeEntry.entriesByKey).getValue()).get(displaySettings);
if (itemSpec == null) {
} else {
TypedArray typedArrayObtainStyledAttributes2 = PaletteSelectFragment.this.getDialog().context.obtainStyledAttributes(itemSpec.rows, new int[]{R.attr.fg_normal});
StringDecoder.decode(-3003268675695079740L);
int color6 = typedArrayObtainStyledAttributes2.getColor(0, -1);
TextView textView10 = PaletteSelectFragment.this.darkerTextView;
if (textView10 == null) {
StringDecoder.decode(-3003268894738411836L);
textView10 = view;
}
textView10.setTextColor(color6);
TextView textView11 = PaletteSelectFragment.this.normalTextView;
if (textView11 == null) {
StringDecoder.decode(-3003268941983052092L);
textView11 = view;
}
textView11.setTextColor(color6);
TextView textView12 = PaletteSelectFragment.this.normal2TextView;
if (textView12 == null) {
StringDecoder.decode(-3003268989227692348L);
textView12 = view;
}
textView12.setTextColor(color6);
TextView textView13 = PaletteSelectFragment.this.onBackgroundTextView;
if (textView13 == null) {
StringDecoder.decode(-3003269040767299900L);
} else {
view = textView13;
}
view.setTextColor(color6);
typedArrayObtainStyledAttributes2.recycle();
}
} else if (PaletteSelectFragment.this.highlightMode) {
// Highlight mode recolours only the highlight sample's text, using the cols style.
ItemSpec itemSpec2 = (ItemSpec) ((Map) ((kotlin.Lazy) ThemeEntry.entriesByKey).getValue()).get(displaySettings);
if (itemSpec2 == null) {
} else {
TypedArray typedArrayObtainStyledAttributes3 = PaletteSelectFragment.this.getDialog().context.obtainStyledAttributes(itemSpec2.cols, new int[]{R.attr.fg_highlight});
StringDecoder.decode(-3003269092306907452L);
int color7 = typedArrayObtainStyledAttributes3.getColor(0, -1);
TextView textView14 = PaletteSelectFragment.this.highlightTextView;
if (textView14 == null) {
StringDecoder.decode(-3003269311350239548L);
textView14 = view;
}
textView14.setTextColor(color7);
typedArrayObtainStyledAttributes3.recycle();
}
} else {
// The highlight sample's text takes the span colour through adjustAlpha with 255. Unlike the
// adapter, a key with no ItemSpec leaves it unchanged here.
if (PaletteSelectFragment.this.initialTheme != null) {
ItemSpec itemSpec3 = (ItemSpec) ((Map) ((kotlin.Lazy) ThemeEntry.entriesByKey).getValue()).get(displaySettings);
if (itemSpec3 != null) {
TextView textView15 = PaletteSelectFragment.this.highlightTextView;
if (textView15 == null) {
StringDecoder.decode(-3003269371479781692L);
textView15 = view;
}
textView15.setTextColor(RandomUtils.adjustAlpha(itemSpec3.span, 255));
}
}
}
return kotlin.Unit.INSTANCE;
}
public ThemeClickFn() {
super(1);
}
}@Override
public void onDismissed() {
// The dialog's theme, possibly changed by applyStyle in ThemeClickFn, goes to
// BaseActivity.applyThemeStyles before the cache is evicted and the callback runs.
Resources.Theme theme = getDialog().context.getTheme();
StringDecoder.decode(-3003271407294279996L);
BaseActivity.applyThemeStyles(theme);
// Cleared so that later DeviceUtils lookups start from an empty cache after the theme change.
DeviceUtils.cache.evictAll();
kotlin.jvm.functions.Function0<kotlin.Unit> function0 = this.onThemeChanged;
if (function0 != null) {
function0.invoke();
}
}
@Override
public void show2(Activity activity) {
StringDecoder.decode(-3003269444494225724L);
// The base class runs first; every lookup below reads its view through getDialog().
super.show2(activity);
// These ids belong to the palette_select layout returned by getLayoutId.
View viewFindViewById = getDialog().findViewById(R.id.palette_select_darker);
StringDecoder.decode(-3003269483148931388L);
this.darkerTextView = (TextView) viewFindViewById;
View viewFindViewById2 = getDialog().findViewById(R.id.palette_select_highlight);
StringDecoder.decode(-3003269667832525116L);
this.highlightTextView = (TextView) viewFindViewById2;
View viewFindViewById3 = getDialog().findViewById(R.id.palette_select_normal);
StringDecoder.decode(-3003269865401020732L);
this.normalTextView = (TextView) viewFindViewById3;
View viewFindViewById4 = getDialog().findViewById(R.id.palette_select_normal2);
StringDecoder.decode(-3003270050084614460L);
this.normal2TextView = (TextView) viewFindViewById4;
View viewFindViewById5 = getDialog().findViewById(R.id.palette_select_on_background);
StringDecoder.decode(-3003270239063175484L);
this.onBackgroundTextView = (TextView) viewFindViewById5;
View viewFindViewById6 = getDialog().findViewById(R.id.palette_select_list);
StringDecoder.decode(-3003270453811540284L);
this.gridView = (VerticalGridView) viewFindViewById6;
LayoutInflater layoutInflaterFrom = LayoutInflater.from(activity);
VerticalGridView verticalGridView = this.gridView;
TextView view = null;
if (verticalGridView == null) {
StringDecoder.decode(-3003270629905199420L);
verticalGridView = null;
}
// The panel wires the grid to PaletteAdapter for its rows and to ThemeClickFn as its item
// callback. RejectAllFilter answers false for every key.
MenuPanel menuPanel = new MenuPanel<>(verticalGridView, new PaletteAdapter(layoutInflaterFrom, this, activity), null, null, new ThemeClickFn(), null, 0, false, true, RejectAllFilter.INSTANCE, 0, 0, 3308);
VerticalGridView verticalGridView2 = this.gridView;
if (verticalGridView2 == null) {
StringDecoder.decode(-3003270651380035900L);
verticalGridView2 = null;
}
// Three columns; the flag is true when the grid is not in touch mode.
menuPanel.setColumns(3, !verticalGridView2.isInTouchMode());
if (this.themeMode) {
// Theme mode lists the four default keys first in fixed order, then every theme key sorted. For
// theme keys "b" and "a", the list is the four defaults followed by "a", "b". Duplicate keys are
// kept.
List<String> keys = defaultKeys();
Iterable entries = (Iterable) ((kotlin.Lazy) ThemeEntry.entries).getValue();
// The initial capacity is the entry count when entries is a Collection, otherwise 10.
int size = kotlin.collections.CollectionsKt.collectionSizeOrDefault(entries, 10);
Collection themeKeys = new ArrayList<>(size);
for (ThemeEntry themeEntry : (Iterable<ThemeEntry>) entries) {
themeKeys.add(themeEntry.key);
}
menuPanel.setItems(kotlin.collections.CollectionsKt.plus(keys, kotlin.collections.CollectionsKt.sorted(themeKeys)));
} else {
// The other modes list the localized by_default label first, then the keys of entriesByKey,
// sorted.
List strings = Collections.singletonList(AppBase.getInstance().getString(R.string.by_default));
StringDecoder.decode(-3003270677149839676L);
menuPanel.setItems(kotlin.collections.CollectionsKt.plus(strings, kotlin.collections.CollectionsKt.sorted(((Map) ((kotlin.Lazy) ThemeEntry.entriesByKey).getValue()).keySet())));
// The samples start in the activity's current colours, using the same mapping as the theme-mode
// callback; onBackgroundTextView is not recoloured here.
DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
TextView textView = this.darkerTextView;
if (textView == null) {
StringDecoder.decode(-3003270831768662332L);
textView = view;
}
textView.setBackgroundColor(deviceUtils.resolveColor(activity, R.attr.bg_dark));
TextView textView2 = this.darkerTextView;
if (textView2 == null) {
StringDecoder.decode(-3003270879013302588L);
textView2 = view;
}
textView2.setTextColor(deviceUtils.resolveColor(activity, R.attr.fg_normal));
TextView textView3 = this.normalTextView;
if (textView3 == null) {
StringDecoder.decode(-3003270926257942844L);
textView3 = view;
}
textView3.setBackgroundColor(deviceUtils.resolveColor(activity, R.attr.bg_normal));
TextView textView4 = this.normalTextView;
if (textView4 == null) {
StringDecoder.decode(-3003270973502583100L);
textView4 = view;
}
textView4.setTextColor(deviceUtils.resolveColor(activity, R.attr.fg_normal));
TextView textView5 = this.highlightTextView;
if (textView5 == null) {
StringDecoder.decode(-3003271020747223356L);
textView5 = view;
}
textView5.setBackgroundColor(deviceUtils.resolveColor(activity, R.attr.bg_light));
TextView textView6 = this.highlightTextView;
if (textView6 == null) {
StringDecoder.decode(-3003271080876765500L);
textView6 = view;
}
textView6.setTextColor(deviceUtils.resolveColor(activity, R.attr.fg_highlight));
TextView textView7 = this.normal2TextView;
if (textView7 == null) {
StringDecoder.decode(-3003271141006307644L);
textView7 = view;
}
textView7.setBackgroundColor(deviceUtils.resolveColor(activity, R.attr.bg_normal));
TextView textView8 = this.normal2TextView;
if (textView8 == null) {
StringDecoder.decode(-3003271192545915196L);
} else {
view = textView8;
}
view.setTextColor(deviceUtils.resolveColor(activity, R.attr.fg_normal));
}
// Preselect the current value once the list has been laid out.
long delayMillis = Integer.valueOf(50).longValue();
DefaultSelectRunnable selectRunnable = new DefaultSelectRunnable(null, null, null, this, menuPanel);
// With delayMillis at 50, the postDelayed branch runs; a value of zero or less would post at once.
if (delayMillis <= 0L) {
AppGlobals.mainHandler.getValue().post(selectRunnable);
} else {
AppGlobals.mainHandler.getValue().postDelayed(selectRunnable, delayMillis);
}
// Shown after the items are set and the preselect is queued; the runnable fires no sooner than 50
// ms later on the main handler.
getDialog().show();
}
// Special keys listed before the theme entries.
public final List<String> defaultKeys() {
// Arrays.asList gives a fixed-size list; CollectionsKt.plus in show2 copies it into a new list.
return Arrays.asList(StringDecoder.decode(-3003271244085522748L), StringDecoder.decode(-3003271261265391932L), StringDecoder.decode(-3003271282740228412L), StringDecoder.decode(-3003271304215064892L));
}
@Override
public int getLayoutId() {
// Layout whose palette_select_* ids show2 looks up.
return R.layout.palette_select;
}
// Each set bit of defaultsMask replaces the matching argument with its default.
public PaletteSelectFragment(boolean themeMode, boolean normalMode, boolean highlightMode, AppSettings2 initialTheme, kotlin.jvm.functions.Function0 onThemeChanged, int defaultsMask) {
super(7);
// Bits are 1 themeMode, 2 normalMode, 4 highlightMode, 8 initialTheme and 0x10 onThemeChanged.
// With mask 0x18, initialTheme and onThemeChanged become null whatever was passed, while the three
// flags keep their arguments.
this.themeMode = (defaultsMask & 1) != 0 ? false : themeMode;
this.normalMode = (defaultsMask & 2) != 0 ? false : normalMode;
this.highlightMode = (defaultsMask & 4) != 0 ? false : highlightMode;
this.initialTheme = (defaultsMask & 8) != 0 ? null : initialTheme;
this.onThemeChanged = (defaultsMask & 0x10) != 0 ? null : onThemeChanged;
}
/**
 * Holds the row's title TextView, found once when the holder is created, so binding can recolour
 * and relabel it without another lookup.
 */
public static final class PaletteViewHolder extends Presenter.ViewHolder {
public final TextView titleView;
public PaletteViewHolder(View view) {
super(view);
StringDecoder.decode(-3003266304873132348L);
View viewFindViewById = view.findViewById(R.id.title);
StringDecoder.decode(-3003266326347968828L);
this.titleView = (TextView) viewFindViewById;
}
}
// The four special keys map to generated entries; any other key is looked up among the themes.
public static final ThemeEntry findThemeEntry(PaletteSelectFragment paletteSelectFragment, Object key) {
ThemeEntry settingValue;
Object candidate;
Objects.requireNonNull(paletteSelectFragment);
if (kotlin.jvm.internal.Intrinsics.areEqual(key, StringDecoder.decode(-3003271325689901372L))) {
// Each special key builds a fresh entry from AppSettings2.options.createEntry, with
// Integer.MIN_VALUE, -1, 0 or 1 and false.
settingValue = AppSettings2.options.createEntry(Integer.MIN_VALUE, false);
} else if (kotlin.jvm.internal.Intrinsics.areEqual(key, StringDecoder.decode(-3003271342869770556L))) {
settingValue = AppSettings2.options.createEntry(-1, false);
} else if (kotlin.jvm.internal.Intrinsics.areEqual(key, StringDecoder.decode(-3003271364344607036L))) {
settingValue = AppSettings2.options.createEntry(0, false);
} else if (kotlin.jvm.internal.Intrinsics.areEqual(key, StringDecoder.decode(-3003271385819443516L))) {
settingValue = AppSettings2.options.createEntry(1, false);
} else {
ThemeEntry themeEntry = ThemeEntry.DEFAULT;
Iterator it = ((Iterable) ((kotlin.Lazy) ThemeEntry.entries).getValue()).iterator();
// Linear search that returns the first entry whose key equals the argument, or null when none
// does. On null, the adapter returns early and ThemeClickFn recolours nothing.
while (true) {
if (it.hasNext()) {
candidate = it.next();
if (!kotlin.jvm.internal.Intrinsics.areEqual(((ThemeEntry) candidate).key, key)) {
continue;
}
} else {
candidate = null;
}
return (ThemeEntry) candidate;
}
}
return settingValue;
}
}
