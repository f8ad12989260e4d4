package app.player.menu;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import app.channels.CategoryItem;
import app.channels.Channel;
import app.common.AppGlobals;
import app.core.DeviceUtils;
import app.events.ChannelRepository;
import app.settings.AppSettings2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Channel number entry in the player. The first digit opens a small dialog showing the number typed
 * so far and the channel it stands for; NumberKeyListener adds digits, deletes and confirms. When
 * no key comes for QUICK_SWITCH_DELAY ms the dialog closes and the channel shown is chosen.
 */
public final class NumberInputState {
    public final Function1<Channel, Unit> onChannelSelected;
    /** The category the number counts in; null counts in all channels. */
    public final CategoryItem mode;
    public int number;
    public Activity activity;
    public AppCompatDialog dialog;
    public TextView numberView;
    public Runnable timeout;

    public NumberInputState(Function1<Channel, Unit> onChannelSelected, CategoryItem category) {
        this.onChannelSelected = onChannelSelected;
        this.mode = category;
    }

    /** Opens the entry dialog on activity with the first digit. */
    public final void submit(Activity activity, int digit) {
        this.activity = activity;
        this.number = digit;
        AppCompatDialog dialog = new AppCompatDialog(activity, 0);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
            window.setGravity(Gravity.TOP | Gravity.END);
            if (AppSettings2.DISABLE_DIM.getBoolean(false)) {
                window.clearFlags(2);
            }
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        FrameLayout layout = new FrameLayout(activity);
        TextView text = new TextView(activity);
        int padding = DeviceUtils.INSTANCE.dpToPx(16);
        text.setPadding(padding, padding, padding, padding);
        text.setTextSize(32f);
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(0xcc000000);
        layout.addView(text, new FrameLayout.LayoutParams(-2, -2));
        dialog.getDelegate().setContentView(layout);
        dialog.setOnKeyListener(new NumberKeyListener(this));
        this.numberView = text;
        this.dialog = dialog;
        dialog.show();
        updateDisplay();
        resetTimeout();
    }

    /** Shows the number and the name of the channel it finds. */
    public final void updateDisplay() {
        Channel channel = findChannel();
        this.numberView.setText(channel != null ? this.number + "  " + channel.getDisplayName() : String.valueOf(this.number));
    }

    /** Starts the wait for the next key again; when it runs out, the channel shown is chosen. */
    public final void resetTimeout() {
        if (this.timeout != null) {
            AppGlobals.mainHandler.getValue().removeCallbacks(this.timeout);
        }
        final NumberInputState state = this;
        this.timeout = new Runnable() {
            @Override
            public void run() {
                new DismissDialogTask(state, state.dialog.isShowing() ? state.findChannel() : null).run();
            }
        };
        AppGlobals.mainHandler.getValue().postDelayed(this.timeout, AppSettings2.QUICK_SWITCH_DELAY.getInt(false));
    }

    /** The channel the number stands for: its own number first, else its place in the category. */
    public final Channel findChannel() {
        return ChannelRepository.guide.findChannel(this.number, true, true, this.mode);
    }
}
