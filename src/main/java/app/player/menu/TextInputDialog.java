/*
 * A dialog that asks for one line of text. It can limit input to digits and offers a sample line,
 * paste from the clipboard, speech input and a list of recent entries. The caller sets the title
 * and flags, may preset the text with resetInput$default, and then calls show with a cancel
 * callback and a result callback. show builds the views, wires the buttons and stores the entry
 * field and apply button in fields that the nested actions use later. Clipboard text is read once
 * per show. Recent entries are loaded through AppGlobals.launch, and the recent button appears
 * only after a non-empty list is found.
 */
package app.player.menu;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import java.util.Iterator;
import java.util.List;

import app.analytics.Analytics2;
import app.analytics.AnalyticsEvent;
import app.channels3.MenuClickHandler;
import app.common.AppGlobals;
import app.core.DeviceUtils;
import app.settings.AppSettings2;
import app.util.AppUtils;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import wl.ukrainske.tv.R;

public final class TextInputDialog extends BaseDialog {
    public final String title;
    public final boolean numericOnly;
    /**
     * Written by resetInput$default together with value. show reads value, not this field.
     */
    public String pendingText;
    /**
     * Shown under the title with a localized "example" label when not blank, and hidden otherwise.
     */
    public String example;
    /**
     * Set by show. hideKeyboard and the nested actions use it, so they must run after show.
     */
    public EditText inputField;
    /**
     * Set by show. The nested actions move focus here after they fill the entry field.
     */
    public View applyButton;
    /**
     * The text placed in the entry field when show runs. It starts empty.
     */
    public String value;
    /**
     * Filled by the recent-list loader started in show. It starts as the empty list.
     */
    public List<String> recentItems;
    /**
     * True only when the caller asks for it and the TEXT_INPUT_RECENT setting is on. That setting
     * reads as off when unset.
     */
    public final boolean recentEnabled;

    // Bits 2 and 4 of the mask select the defaults for numericOnly and recentEnabled.
    public TextInputDialog(String title, boolean numericOnly, boolean recentEnabled, int mask) {
        // For example, a mask of 6 with numericOnly true and recentEnabled false produces false
        // and true.
        this(title, (mask & 2) != 0 ? false : numericOnly, (mask & 4) != 0 ? true : recentEnabled);
    }

    // Bit 1 of the mask drops the text; the example is always cleared.
    public static TextInputDialog resetInput$default(TextInputDialog textInputDialog, CharSequence charSequence, String str, int mask) {
        if ((mask & 1) != 0) {
            charSequence = null;
        }
        // For example, passing "abc" with mask 0 sets both pendingText and value to "abc". A null
        // text, or mask bit 1, keeps the earlier value.
        if (charSequence != null) {
            textInputDialog.pendingText = charSequence.toString();
            textInputDialog.value = charSequence.toString();
        }
        textInputDialog.example = null;
        // Returns the same dialog, so the call can be chained before show.
        return textInputDialog;
    }

    public TextInputDialog(String title, boolean numericOnly, boolean recentEnabled) {
        super(17);
        this.title = title;
        this.numericOnly = numericOnly;
        this.value = "";
        this.recentItems = EmptyList.INSTANCE;
        this.recentEnabled = recentEnabled && AppSettings2.TEXT_INPUT_RECENT.getBoolean(false);
    }

    @Override
    public int getLayoutId() {
        // Tablets use the vertical layout. isTablet comes from the base dialog.
        return isTablet ? R.layout.dlg_text_input_vertical : R.layout.dlg_text_input;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    /**
     * Hides the soft keyboard using the entry field's window token. It needs show to have set
     * inputField first.
     */
    public final void hideKeyboard(Context context) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService("input_method");
        EditText editText = this.inputField;
        if (editText == null) {
            editText = null;
        }
        inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    @SuppressLint({"SetTextI18n"})
    public final void show(Activity activity, Function0<Unit> function0, Function1<? super String, Unit> function1) {
        // The base setup runs first, and every later lookup goes through getDialog.
        super.show2(activity);
        ((TextView) getDialog().findViewById(R.id.title)).setText(this.title);
        TextView textView = (TextView) getDialog().findViewById(R.id.sample);
        String example = this.example;
        // A null or blank example hides the sample line (8 is View.GONE). Otherwise the line shows
        // the localized label, a newline and then the example.
        if (example == null || kotlin.text.StringsKt.isBlank(example)) {
            textView.setVisibility(8);
        } else {
            textView.setText(activity.getString(R.string.example) + '\n' + this.example);
            textView.setVisibility(0);
        }
        EditText editText = (EditText) getDialog().findViewById(R.id.entry);
        this.inputField = editText;
        editText.setOnEditorActionListener(new SearchEditorActionListener(this, activity));
        EditText editText2 = this.inputField;
        if (editText2 == null) {
            editText2 = null;
        }
        editText2.setText(this.value);
        // Input type 2 is InputType.TYPE_CLASS_NUMBER, so a digits-only dialog gets a numeric
        // keyboard.
        if (this.numericOnly) {
            EditText editText3 = this.inputField;
            if (editText3 == null) {
                editText3 = null;
            }
            editText3.setInputType(2);
        }
        EditText editText4 = this.inputField;
        if (editText4 == null) {
            editText4 = null;
        }
        // Selecting all the preset text lets the first keystroke replace it.
        editText4.selectAll();
        this.applyButton = getDialog().findViewById(R.id.btn_apply);
        DeviceUtils.INSTANCE.prepareFocus(this.applyButton);
        View view = this.applyButton;
        if (view == null) {
            view = null;
        }
        // The apply button gets only the result callback, while the cancel button gets both
        // callbacks and this dialog.
        ClickActionListener clickActionListener = new ClickActionListener(this, function1, 0);
        view.setOnClickListener(clickActionListener);
        View findViewById = getDialog().findViewById(R.id.btn_cancel);
        DeviceUtils.INSTANCE.prepareFocus(findViewById);
        findViewById.setOnClickListener(new ClickDispatchListener(function0, this, function1));
        // Holds the paste candidate, so the paste listener created below can read it. It stays
        // null when nothing usable is found.
        Ref.ObjectRef<String> objectRef = new Ref.ObjectRef<>();
        // Any failure while reading the clipboard is logged and just leaves no paste candidate.
        try {
            ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService("clipboard");
            if (clipboardManager != null && clipboardManager.hasPrimaryClip()) {
                ClipData primaryClip = clipboardManager.getPrimaryClip();
                if (primaryClip != null) {
                    // Only the first clip item is used.
                    ClipData.Item itemAt = primaryClip.getItemAt(0);
                    String clipText;
                    // A URI list gives the item's URI as a string, and plain text gives the item's
                    // text. Other types, or a missing value, fall back to coerceToText.
                    if (primaryClip.getDescription().hasMimeType("text/uri-list")) {
                        Uri uri = itemAt.getUri();
                        if (uri != null) {
                            clipText = uri.toString();
                        } else {
                            clipText = null;
                        }
                    } else if (primaryClip.getDescription().hasMimeType("text/plain")) {
                        CharSequence charSequence = itemAt.getText();
                        if (charSequence != null) {
                            clipText = charSequence.toString();
                        } else {
                            clipText = null;
                        }
                    } else {
                        clipText = null;
                    }
                    // The chosen text goes through AppUtils.trimToNull before it becomes the
                    // candidate.
                    String trimmed = AppUtils.trimToNull(clipText == null ? itemAt.coerceToText(activity).toString() : clipText);
                    objectRef.element = trimmed;
                    if (this.numericOnly) {
                        String digits;
                        if (trimmed != null) {
                            // Keep only the digits 0-9.
                            StringBuilder sb = new StringBuilder();
                            int length = trimmed.length();
                            for (int i = 0; i < length; i++) {
                                char charAt = trimmed.charAt(i);
                                // ':' is the character right after '9', so this range covers '0'
                                // to '9'. For example, "tel: 12-34" becomes "1234".
                                if ('0' <= charAt && charAt < ':') {
                                    sb.append(charAt);
                                }
                            }
                            digits = sb.toString();
                        } else {
                            digits = null;
                        }
                        // Filtering to digits can leave an empty string, so the result goes
                        // through trimToNull again before it replaces the candidate.
                        objectRef.element = AppUtils.trimToNull(digits);
                    }
                }
            }
        } catch (Exception e) {
            AppGlobals.INSTANCE.logError(e, null);
        }
        // The recent button starts hidden. The recent-list loader posts a ShowViewRunnable to show
        // it once a non-empty list is found.
        View findViewById2 = getDialog().findViewById(R.id.btn_recent);
        DeviceUtils.INSTANCE.prepareFocus(findViewById2);
        findViewById2.setVisibility(8);
        findViewById2.setOnClickListener(new RecentClickListener(activity, this, 1));
        View findViewById3 = getDialog().findViewById(R.id.btn_paste);
        // The paste button appears only when a candidate was found. Its listener gets the ref
        // itself, together with this dialog and the activity.
        if (objectRef.element != null) {
            DeviceUtils.INSTANCE.prepareFocus(findViewById3);
            ClearAndFocusListener clearAndFocusListener = new ClearAndFocusListener(this, objectRef, activity);
            findViewById3.setOnClickListener(clearAndFocusListener);
        } else {
            findViewById3.setVisibility(8);
        }
        View findViewById4 = getDialog().findViewById(R.id.btn_speech_to_text);
        if (findViewById4 != null) {
            // speechAvailable is a lazy Boolean. Without speech support the button is hidden, and
            // a layout without the button skips this block.
            if (!((Boolean) ((kotlin.Lazy) DeviceUtils.speechAvailable).getValue()).booleanValue()) {
                findViewById4.setVisibility(8);
            } else {
                findViewById4.setOnClickListener(new MenuClickHandler(activity, this));
            }
        }
        EditText editText5 = this.inputField;
        if (editText5 == null) {
            editText5 = null;
        }
        // The entry field gets focus before the dialog is shown.
        editText5.requestFocus();
        getDialog().show();
        if (this.recentEnabled) {
            // Reads the saved URL history event, splits its entries into recentItems, and reveals
            // the recent button on the main handler.
            final class RecentListLoader extends Lambda implements Function0 {
                RecentListLoader() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    // The URL_HISTORY event holds the entries in its "list" parameter, separated
                    // by '^'. For example, "a^b" gives [a, b].
                    AnalyticsEvent event = Analytics2.URL_HISTORY.get();
                    if (event != null) {
                        View view = findViewById2;
                        TextInputDialog textInputDialog = TextInputDialog.this;
                        String str = event.params.get("list");
                        if (str != null) {
                            List list = kotlin.text.StringsKt.split(str, new String[]{"^"}, false, 0);
                            if (!(!list.isEmpty())) {
                                list = null;
                            }
                            if (list != null) {
                                // recentItems is replaced only when the split gives a non-empty
                                // list, before the button is made visible.
                                textInputDialog.recentItems = list;
                                AppGlobals instance = AppGlobals.INSTANCE;
                                // The delay is -1, which is not above zero, so the runnable is
                                // posted to the main handler without delay.
                                long longValue = Integer.valueOf(-1).longValue();
                                Runnable showViewRunnable = new ShowViewRunnable(null, null, null, view);
                                if (longValue <= 0L) {
                                    AppGlobals.mainHandler.getValue().post(showViewRunnable);
                                } else {
                                    AppGlobals.mainHandler.getValue().postDelayed(showViewRunnable, longValue);
                                }
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            }
            // The loader is passed to AppGlobals.launch$default with a 0 delay argument and mask
            // 1. The recent button stays hidden until the loader posts its runnable.
            AppGlobals.launch$default(AppGlobals.INSTANCE, 0L, new RecentListLoader(), 1);
        }
    }

    /**
     * Fills the dialog's entry from a list of strings. A single entry goes straight into the
     * field, and focus moves to the apply button. Several entries open an action sheet with one
     * row per entry, each carrying a TextFocusAction for that text. An empty list does nothing. It
     * uses the fields set by show, so it must run after show.
     */
    public static final class RecentItemsPicker extends Lambda implements Function1 {
        public final TextInputDialog dialog;
        public final Activity activity;

        public RecentItemsPicker(TextInputDialog textInputDialog, Activity activity) {
            super(1);
            this.dialog = textInputDialog;
            this.activity = activity;
        }

        @Override
        public Object invoke(Object obj) {
            List list = (List) obj;
            TextInputDialog textInputDialog = this.dialog;
            Activity activity = this.activity;
            if (!list.isEmpty()) {
                int size = list.size();
                View view = null;
                if (size == 1) {
                    EditText inputField = textInputDialog.inputField;
                    if (inputField == null) {
                        inputField = null;
                    }
                    inputField.setText((CharSequence) kotlin.collections.CollectionsKt.first(list));
                    View applyButton = textInputDialog.applyButton;
                    if (applyButton == null) {
                        applyButton = view;
                    }
                    applyButton.requestFocus();
                } else {
                    ActionSheet actionSheet = new ActionSheet(null, null, false, 6);
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        String next = (String) iterator.next();
                        String str = next;
                        // Each row's title is the entry text. The mask 262142 is 2^18 minus 2, so
                        // its lowest bit is clear and the seventeen bits above it are set, while
                        // the TextFocusAction is passed last.
                        ActionSheet.addItem(actionSheet, next, 0, null, 0, null, false, false, null, null, null, null, null, false, null, null, null,
                                null, null, new TextFocusAction(textInputDialog, str), 262142);
                    }
                    actionSheet.show(activity);
                }
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Puts a chosen text into the entry field, hides the keyboard and moves focus to the apply
     * button. It depends on show having set inputField and applyButton.
     */
    public static final class ApplyTextAction extends Lambda implements Function0 {
        public final TextInputDialog dialog;
        public final String text;
        public final Activity activity;

        public ApplyTextAction(TextInputDialog textInputDialog, String text, Activity activity) {
            super(0);
            this.dialog = textInputDialog;
            this.text = text;
            this.activity = activity;
        }

        @Override
        public Object invoke() {
            EditText inputField = this.dialog.inputField;
            View view = null;
            if (inputField == null) {
                inputField = null;
            }
            inputField.setText(this.text);
            this.dialog.hideKeyboard(this.activity);
            View applyButton = this.dialog.applyButton;
            if (applyButton != null) {
                view = applyButton;
            }
            view.requestFocus();
            return Unit.INSTANCE;
        }
    }
}
