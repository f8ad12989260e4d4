package app.player.menu;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import net.steamcrafted.materialiconlib.MaterialDrawableBuilder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.channels3.SortMenuClickHandler;
import app.launcher.OverlayLongClickListener;
import app.util.Duration;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import studio.daldefen.ottnavigator.ui.views.ChannelIconView;
import wl.ukrainske.tv.R;

/**
 * A bottom sheet of menu items: a title, status lines and a message, then one row per item. A click
 * on a row closes the sheet (unless the item keeps it open) and runs the item's action; closing the
 * sheet without choosing an item runs onDismiss.
 */
public class ActionSheet extends BottomSheetDialog {
    public static final Builder defaultBuilder = new Builder();
    public final CharSequence title;
    public final Function0<Unit> onDismiss;
    public final ArrayList<MenuItem> items = new ArrayList<>();
    /** Status lines, each a text or a string resource. */
    public final ArrayList<Object> statuses = new ArrayList<>();
    /** The message, a text or a string resource. */
    public Object message;
    /** A line of text under the rows. */
    public CharSequence footer;
    /** The footer row: its icon as a number and its action. */
    public Pair<Integer, Function0<Unit>> footerAction;
    public Activity activity;
    /** Set once an item was chosen, so the dismissal is not taken for a cancel. */
    public boolean chosen;
    /** Title colours: normal, highlighted, premium, disabled. */
    public final Lazy<List<Integer>> colors = LazyKt.lazy(new ColorListProvider(this));

    // Bit 2 of the mask drops onDismiss, bit 4 the large layout.
    @SuppressWarnings("unchecked")
    public ActionSheet(CharSequence title, Function0 onDismiss, boolean large, int mask) {
        this(title, (mask & 2) != 0 ? null : onDismiss, (mask & 4) == 0 && large, new Populate());
    }

    private ActionSheet(CharSequence title, Function0<Unit> onDismiss, boolean large, Populate populate) {
        super(large, populate);
        populate.sheet = this;
        this.title = title;
        this.onDismiss = onDismiss;
    }

    /**
     * Adds an item row. Every default the mask selects is the empty value (null, 0 or false), which
     * the callers already pass in those places, so the mask changes nothing here.
     */
    @SuppressWarnings("unchecked")
    public static MenuItem addItem(ActionSheet sheet, CharSequence title, int titleRes, CharSequence summary, int summaryRes,
            Function1 refresh, boolean highlighted, boolean keepOpen, Integer iconCode,
            MaterialDrawableBuilder.IconValue icon, Integer endIcon, Integer iconColor, Boolean checked, boolean focused,
            Object tag, Function0 longClickAction, Function0 visible, Boolean premium, Duration timeout,
            Function0 action, int mask) {
        MenuItem item = new MenuItem();
        item.title = title;
        item.titleRes = titleRes;
        item.summary = summary;
        item.summaryRes = summaryRes;
        item.refresh = refresh;
        item.highlighted = highlighted;
        item.keepOpen = keepOpen;
        item.iconCode = iconCode;
        item.icon = icon;
        item.endIcon = endIcon;
        item.iconColor = iconColor;
        item.checked = checked;
        item.focused = focused;
        item.tag = tag;
        item.longClickAction = longClickAction;
        item.visible = visible;
        item.premium = premium;
        item.timeout = timeout;
        item.action = action;
        sheet.items.add(item);
        return item;
    }

    /** Adds a status line under the title; bit 1 of the mask drops the text, bit 2 the resource. */
    public static void addStatus(ActionSheet sheet, CharSequence text, Integer textRes, int mask) {
        Object line = (mask & 1) == 0 && text != null ? text : (mask & 2) == 0 ? textRes : null;
        if (line != null) {
            sheet.statuses.add(line);
        }
    }

    /** Sets the message under the status lines; the mask bits are those of addStatus. */
    public static void setMessage(ActionSheet sheet, CharSequence text, Integer textRes, int mask) {
        sheet.message = (mask & 1) == 0 && text != null ? text : (mask & 2) == 0 ? textRes : null;
    }

    /** The row was chosen: the sheet closes unless the item keeps it open. */
    public static void handleClick(ActionSheet sheet, Activity activity, MenuItem item) {
        if (!item.keepOpen) {
            sheet.dismiss();
        }
    }

    /** Closes the sheet because something in it was chosen, so onDismiss does not run. */
    public final void dismiss() {
        this.chosen = true;
        dismissDialog();
    }

    /** The text, or else the string resource when it is one; null for neither. */
    private static CharSequence text(android.content.Context context, Object text, int textRes) {
        if (text instanceof Integer) {
            textRes = (Integer) text;
        } else if (text != null) {
            return (CharSequence) text;
        }
        return textRes != 0 ? context.getString(textRes) : null;
    }

    /** Adds a section header: a row with the text and no action. */
    public final void addSection(CharSequence text) {
        MenuItem header = new MenuItem();
        header.title = text;
        this.items.add(header);
    }

    @Override
    public void show2(Activity activity) {
        this.activity = activity;
        this.chosen = false;
        super.show2(activity);
    }

    @Override
    public void onDismissed() {
        if (!this.chosen && this.onDismiss != null) {
            this.onDismiss.invoke();
        }
    }

    /** After an item that keeps the sheet open ran its action, every row is refreshed. */
    public void refresh() {
        if (getDialog().isShowing()) {
            for (MenuItem menuItem : this.items) {
                if (menuItem.refresh != null) {
                    menuItem.refresh.invoke(menuItem);
                }
                bind(menuItem);
            }
        }
    }

    /** Fills the layout: title, status lines and message, the item rows, keys, focus and timeouts. */
    public void populate() {
        Dialog dialog = getDialog();
        TextView titleView = dialog.findViewById(R.id.title);
        titleView.setText(this.title);
        titleView.setVisibility(this.title == null ? View.GONE : View.VISIBLE);
        ArrayList<CharSequence> lines = new ArrayList<>();
        for (Object line : this.statuses) {
            lines.add(text(dialog.getContext(), line, 0));
        }
        if (this.message != null) {
            lines.add(text(dialog.getContext(), this.message, 0));
        }
        TextView messageView = dialog.findViewById(R.id.message);
        messageView.setText(android.text.TextUtils.join("\n", lines));
        messageView.setVisibility(lines.isEmpty() ? View.GONE : View.VISIBLE);
        ViewGroup list = dialog.findViewById(R.id.list_holder);
        list.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(dialog.getContext());
        View focus = null;
        Handler handler = new Handler(Looper.getMainLooper());
        for (MenuItem item : this.items) {
            item.view = inflater.inflate(R.layout.player_menu_item_row, list, false);
            list.addView(item.view, new LinearLayout.LayoutParams(-1, -2));
            bind(item);
            View holder = item.view.findViewById(R.id.menu_item_holder);
            if (item.action == null) {
                continue;
            }
            holder.setOnClickListener(new ItemClickListener(this, item, item, (holder1, item1) -> refresh(), null));
            holder.setOnLongClickListener(new OverlayLongClickListener(item, this, 1));
            if (focus == null || item.focused) {
                focus = holder;
            }
            if (item.timeout != null) {
                // The item is chosen by itself once its time has passed with the sheet still open.
                handler.postDelayed(() -> {
                    if (dialog.isShowing() && !this.chosen) {
                        dismiss();
                        new PendingCallbackRunnable(null, null, null, item).run();
                    }
                }, item.timeout.millis);
            }
        }
        if (this.footer != null) {
            View footerText = inflater.inflate(R.layout.player_menu_item_row, list, false);
            list.addView(footerText, new LinearLayout.LayoutParams(-1, -2));
            footerText.findViewById(R.id.menu_item_icon).setVisibility(View.GONE);
            footerText.findViewById(R.id.menu_item_title).setVisibility(View.GONE);
            ((TextView) footerText.findViewById(R.id.menu_item_details)).setText(this.footer);
        }
        if (this.footerAction != null) {
            // The footer action is a row with just the icon of the pair's first half.
            View footerRow = inflater.inflate(R.layout.player_menu_item_row, list, false);
            list.addView(footerRow, new LinearLayout.LayoutParams(-1, -2));
            ImageView iconView = ((ChannelIconView) footerRow.findViewById(R.id.menu_item_icon)).iconView;
            MaterialDrawableBuilder.IconValue icon = iconOf(this.footerAction.getFirst());
            if (icon != null) {
                iconView.setImageDrawable(MaterialDrawableBuilder.with(dialog.getContext()).setIcon(icon).setColor(this.colors.getValue().get(0)).build());
            }
            footerRow.findViewById(R.id.menu_item_details).setVisibility(View.GONE);
            footerRow.findViewById(R.id.menu_item_holder).setOnClickListener(new SortMenuClickHandler(this, this.footerAction, 2));
        }
        if (focus != null) {
            focus.requestFocus();
        }
    }

    /** An icon given as a number is the ordinal of its IconValue; other numbers give none. */
    private static MaterialDrawableBuilder.IconValue iconOf(Integer code) {
        MaterialDrawableBuilder.IconValue[] values = MaterialDrawableBuilder.IconValue.values();
        return code != null && code >= 0 && code < values.length ? values[code] : null;
    }

    /** Shows the item's current state in its row; a row without an action is a section header. */
    public void bind(MenuItem item) {
        if (item.view == null) {
            return;
        }
        item.view.setVisibility(item.visible == null || item.visible.invoke() ? View.VISIBLE : View.GONE);
        android.content.Context context = item.view.getContext();
        View holder = item.view.findViewById(R.id.menu_item_holder);
        TextView titleView = item.view.findViewById(R.id.menu_item_title);
        TextView detailsView = item.view.findViewById(R.id.menu_item_details);
        ImageView iconView = ((ChannelIconView) item.view.findViewById(R.id.menu_item_icon)).iconView;
        titleView.setText(text(context, item.header != null ? item.header : item.title, item.titleRes));
        CharSequence details = text(context, item.summary, item.summaryRes);
        detailsView.setText(details);
        detailsView.setVisibility(details == null ? View.GONE : View.VISIBLE);
        List<Integer> colors = this.colors.getValue();
        int color = !item.enabled ? colors.get(3) : item.highlighted ? colors.get(1)
                : Boolean.TRUE.equals(item.premium) ? colors.get(2) : colors.get(0);
        titleView.setTextColor(color);
        MaterialDrawableBuilder.IconValue icon = item.icon != null ? item.icon : iconOf(item.iconCode);
        if (icon != null) {
            int iconColor = item.iconColor != null ? item.iconColor : color;
            iconView.setImageDrawable(MaterialDrawableBuilder.with(context).setIcon(icon).setColor(iconColor).build());
        }
        ((View) iconView.getParent()).setVisibility(icon == null ? View.GONE : View.VISIBLE);
        // The check state, or else the end icon, is drawn after the title.
        MaterialDrawableBuilder.IconValue endIcon = item.checked == null ? iconOf(item.endIcon) : item.checked
                ? MaterialDrawableBuilder.IconValue.TOGGLE_SWITCH : MaterialDrawableBuilder.IconValue.TOGGLE_SWITCH_OFF;
        titleView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, endIcon == null ? null
                : MaterialDrawableBuilder.with(context).setIcon(endIcon).setColor(color).build(), null);
        boolean clickable = item.action != null && item.enabled;
        holder.setFocusable(clickable);
        holder.setClickable(clickable);
        holder.setEnabled(clickable);
    }

    /** One row of the sheet. */
    public static class MenuItem {
        public CharSequence title;
        public int titleRes;
        /** A section header's text (a header has no action). */
        public CharSequence header;
        public CharSequence summary;
        public int summaryRes;
        /** Brings the item up to date before its row is drawn. */
        public Function1<? super MenuItem, Unit> refresh;
        public boolean highlighted;
        public boolean keepOpen;
        /** The icon as a number, used when icon is null. */
        public Integer iconCode;
        public MaterialDrawableBuilder.IconValue icon;
        /** The icon after the title, as a number. */
        public Integer endIcon;
        public Integer iconColor;
        /** null for an item without a check state. */
        public Boolean checked;
        public boolean focused;
        public Object tag;
        public Function0<Unit> longClickAction;
        public Function0<Boolean> visible;
        public Boolean premium;
        public Duration timeout;
        public Function0<Unit> action;
        public boolean enabled = true;
        public View view;

        public final void setChecked(boolean checked) {
            this.checked = checked;
        }

        public final void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }
    }

    public interface Listener {
        void onItemClick(Presenter.ViewHolder holder, Object item);
    }

    public interface ItemAction {
        void execute();
    }

    /** Runs the footer's action, posted after the sheet was closed. */
    public static final class PostedAction implements Runnable {
        public final Pair<Integer, Function0<Unit>> binding;

        public PostedAction(WeakReference<?> ref, WeakReference<?> ref2, WeakReference<?> ref3, Pair<Integer, Function0<Unit>> binding) {
            this.binding = binding;
        }

        @Override
        public void run() {
            this.binding.getSecond().invoke();
        }
    }

    /** Yes/no questions as a sheet. */
    public static final class Builder {
        /**
         * A sheet with title and message, a yes item running onConfirm and a no item running
         * onCancel (when given) that is chosen by itself after timeout. Mask bits 1 to 32 drop
         * message, confirmLabel, timeout and onCancel; the others have no defaults.
         */
        public static void confirm(Builder builder, Activity activity, CharSequence title, CharSequence message,
                CharSequence confirmLabel, Duration timeout, Function0 onCancel, Function0 onConfirm, int mask) {
            ActionSheet sheet = new ActionSheet(title, null, false, 6);
            setMessage(sheet, (mask & 4) != 0 ? null : message, null, 2);
            addItem(sheet, (mask & 8) != 0 ? null : confirmLabel, R.string.yes, null, 0, null, false, false, null, null,
                    null, null, null, false, null, null, null, null, null, onConfirm, 0);
            Function0 cancel = (mask & 32) != 0 ? null : onCancel;
            addItem(sheet, null, R.string.no, null, 0, null, false, false, null, null, null, null, null, false, null,
                    null, null, null, (mask & 16) != 0 ? null : timeout, cancel != null ? cancel : () -> Unit.INSTANCE, 0);
            sheet.show(activity);
        }
    }

    /** Handed to BottomSheetDialog as its onShown: fills the sheet once its layout is set. */
    static final class Populate extends Lambda<Unit> implements Function0<Unit> {
        public ActionSheet sheet;

        Populate() {
            super(0);
        }

        @Override
        public Unit invoke() {
            if (this.sheet != null) {
                this.sheet.populate();
            }
            return Unit.INSTANCE;
        }
    }
}
