/*
 * Runs a voice search overlay. The constructor posts a VoiceSearchStarter after 20 ms, which
 * checks the microphone permission and, once it is granted, shows a full-screen transparent dialog
 * holding a speech orb and an outline text view. 64 ms after the dialog shows, a
 * ServiceConnectRunnable is posted. startListening attaches a SpeechListener and posts a
 * StartListeningRunnable 160 ms later with a free-form, partial-results recognition intent. The
 * recognizer and both views are created lazily and shared across these steps; stop detaches and
 * cancels the recognizer.
 */
package app.player.menu;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.speech.SpeechRecognizer;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.leanback.widget.SpeechOrbView;

import java.util.ArrayList;
import java.util.List;

import kotlin.LazyKt;
import androidx.core.content.res.ResourcesCompat;
import app.settings.AppSettings2;
import app.core.ClockUtils;
import app.core.DeviceUtils;
import androidx.appcompat.app.AppCompatDialog;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import studio.daldefen.ottnavigator.ui.views.OutlineTextView;
import app.common.AppGlobals;
import wl.ukrainske.tv.R;
import kotlin.Lazy;
import kotlin.Unit;

public final class VoiceSearchController {
    public final Activity activity;
    public final Function1<List<String>, Unit> onResult;
    /**
     * Assigned only by showDialog, after the dialog has been shown.
     */
    public AppCompatDialog dialog;
    /**
     * Nothing is created until getRecognizer, getOrbView or outlineView.getValue is first called;
     * later calls return that same instance.
     */
    public final Lazy recognizer;
    public final Lazy orbView;
    public final Lazy outlineView;

    public VoiceSearchController(Activity activity, Function1<? super List<String>, Unit> onResult) {
        this.activity = activity;
        this.onResult = (Function1<List<String>, Unit>) (Function1) onResult;
        long delay = 20L;
        // Posting rather than calling showDialog directly lets the constructor finish assigning
        // the lazy fields below before the starter runs. Because delay is fixed at 20, the
        // postDelayed branch is always taken.
        VoiceSearchStarter starter = new VoiceSearchStarter(null, null, null, this);
        if (delay <= 0L) {
            AppGlobals.mainHandler.getValue().post(starter);
        } else {
            AppGlobals.mainHandler.getValue().postDelayed(starter, delay);
        }
        final class RecognizerProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return SpeechRecognizer.createSpeechRecognizer(VoiceSearchController.this.activity);
            }

            public RecognizerProvider() {
                super(0);
            }
        }
        this.recognizer = LazyKt.lazy(new RecognizerProvider());
        final class OrbProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return new SpeechOrbView(VoiceSearchController.this.activity, null);
            }

            public OrbProvider() {
                super(0);
            }
        }
        this.orbView = LazyKt.lazy(new OrbProvider());
        final class OutlineProvider extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                OutlineTextView view = new OutlineTextView(VoiceSearchController.this.activity, null, 0, 6);
                VoiceSearchController controller = VoiceSearchController.this;
                // The attribute's dimension is applied as raw pixels.
                view.setTextSize(TypedValue.COMPLEX_UNIT_PX, DeviceUtils.INSTANCE.resolveDimension(controller.activity, R.attr.font_huge));
                view.setTypeface(ResourcesCompat.getFont(controller.activity, R.font.clear));
                return view;
            }

            public OutlineProvider() {
                super(0);
            }
        }
        this.outlineView = LazyKt.lazy(new OutlineProvider());
    }

    /**
     * Static, so posted runnables can call it with the controller. If RECORD_AUDIO is denied, it
     * only issues the permission request and returns, and this call shows nothing.
     */
    public static final void showDialog(VoiceSearchController voiceSearchController) {
        boolean requested;
        Activity activity = voiceSearchController.activity;
        String[] strings = {"android.permission.RECORD_AUDIO"};
        Integer cachedValue = ClockUtils.cachedValue;
        ArrayList arrayList = new ArrayList();
        // Collects each permission from the array that is currently denied; with the single entry
        // the loop runs once.
        for (int i = 0; i < 1; i++) {
            String permission = strings[i];
            if (activity.checkSelfPermission(permission) == PackageManager.PERMISSION_DENIED) {
                arrayList.add(permission);
            }
        }
        if (arrayList.isEmpty()) {
            requested = false;
        } else {
            // Request code 999 identifies this request in the activity's permission result
            // callback.
            activity.requestPermissions((String[]) arrayList.toArray(new String[0]), 999);
            requested = true;
        }
        // wait for the permission answer before opening the dialog
        if (requested) {
            return;
        }
        AppCompatDialog dialog = new AppCompatDialog(voiceSearchController.activity, 0);
        // This setting leaves the background undimmed.
        if (AppSettings2.NO_DIALOG_DIM.getBoolean(false)) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
        }
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        Window window1 = dialog.getWindow();
        if (window1 != null) {
            window1.setGravity(Gravity.CENTER);
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        FrameLayout frameLayout = new FrameLayout(activity);
        // The frame fills the dialog.
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Turning off both kinds of clipping lets the children draw beyond their own and the
        // frame's bounds.
        frameLayout.setClipChildren(false);
        frameLayout.setClipToPadding(false);
        SpeechOrbView speechOrbView = voiceSearchController.getOrbView();
        // Both children sit centered and overlap in the frame, the orb 64 dp and the text 32 dp
        // from the top.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
        DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
        params.topMargin = deviceUtils.dpToPx(64);
        frameLayout.addView(speechOrbView, params);
        OutlineTextView outlineTextView = (OutlineTextView) voiceSearchController.outlineView.getValue();
        params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
        params.topMargin = deviceUtils.dpToPx(32);
        frameLayout.addView(outlineTextView, params);
        dialog.getDelegate().setContentView(frameLayout);
        Window window2 = dialog.getWindow();
        if (window2 != null) {
            // -1 is MATCH_PARENT for both width and height, so the window covers the screen and
            // the horizontally centered children are placed relative to its full width.
            window2.setLayout(-1, -1);
        }
        // Dismissal of the dialog is handed to a DismissStopper built around this controller.
        dialog.setOnDismissListener(new DismissStopper(voiceSearchController));
        dialog.show();
        // The dialog is stored only after show returns, so the field stays null if building or
        // showing it throws.
        voiceSearchController.dialog = dialog;
        long delay = 64L;
        ServiceConnectRunnable task = new ServiceConnectRunnable(null, null, null, voiceSearchController);
        if (delay <= 0L) {
            AppGlobals.mainHandler.getValue().post(task);
        } else {
            AppGlobals.mainHandler.getValue().postDelayed(task, delay);
        }
    }

    public static final void startListening(VoiceSearchController voiceSearchController) {
        // The listener is attached before the start is posted, so it is in place for the first
        // recognition event.
        voiceSearchController.getRecognizer().setRecognitionListener(new SpeechListener(voiceSearchController));
        Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
        // These are the standard RecognizerIntent extras: a free-form language model, with interim
        // hypotheses reported while the user speaks.
        intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
        intent.putExtra("android.speech.extra.PARTIAL_RESULTS", true);
        // With delay fixed at 160 the postDelayed branch is always taken.
        long delay = 160L;
        StartListeningRunnable task = new StartListeningRunnable(null, null, null, voiceSearchController, intent);
        if (delay <= 0L) {
            AppGlobals.mainHandler.getValue().post(task);
        } else {
            AppGlobals.mainHandler.getValue().postDelayed(task, delay);
        }
    }

    public final SpeechOrbView getOrbView() {
        return (SpeechOrbView) this.orbView.getValue();
    }

    public final SpeechRecognizer getRecognizer() {
        return (SpeechRecognizer) this.recognizer.getValue();
    }

    /**
     * The orb switches to its idle look, then recognition is stopped and cancelled, and only then
     * is the listener removed. If the recognizer was never used, getRecognizer creates one here
     * just to cancel it.
     */
    public final void stop() {
        this.getOrbView().showNotListening();
        this.getRecognizer().stopListening();
        this.getRecognizer().cancel();
        this.getRecognizer().setRecognitionListener(null);
    }
}
