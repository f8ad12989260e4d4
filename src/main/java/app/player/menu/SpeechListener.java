/*
 * Connects Android speech recognition callbacks to a VoiceSearchController. Readiness and volume
 * drive the controller's orb view, and partial and final results are joined with commas into its
 * outline text view. Final results are also delivered to controller.onResult on the main handler.
 * An error either restarts listening or stops, shows a toast and dismisses the dialog. The two
 * nested Runnables carry out the delayed delivery and the restart.
 */
package app.player.menu;

import android.app.Activity;
import android.os.Bundle;
import android.speech.RecognitionListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.core.DeviceUtils;
import app.player.AppBase;
import app.common.AppGlobals;
import studio.daldefen.ottnavigator.ui.views.OutlineTextView;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

import wl.ukrainske.tv.R;

public final class SpeechListener implements RecognitionListener {
    public final VoiceSearchController controller;

    /**
     * Delivers the final result list to controller.onResult and logs any failure from it.
     */
    public static final class DeliverResultsTask implements Runnable {
        public final VoiceSearchController controller;
        public final ArrayList results;

        @Override
        public final void run() {
            try {
                controller.onResult.invoke(results);
            } catch (Exception exc) {
                AppGlobals.INSTANCE.logError(exc, null);
            }
        }

        public DeliverResultsTask(WeakReference contextRef, WeakReference viewRef, WeakReference ownerRef,
                VoiceSearchController controller, ArrayList results) {
            this.controller = controller;
            this.results = results;
        }
    }

    /**
     * Restarts recognition through VoiceSearchController.startListening after a no-match error.
     */
    public static final class RestartRecognizerTask implements Runnable {
        public final VoiceSearchController controller;

        public RestartRecognizerTask(WeakReference contextRef, WeakReference viewRef, WeakReference ownerRef,
                VoiceSearchController controller) {
            this.controller = controller;
        }

        @Override
        public final void run() {
            try {
                VoiceSearchController.startListening(controller);
            } catch (Exception exc) {
                AppGlobals.INSTANCE.logError(exc, null);
            }
        }
    }

    public SpeechListener(VoiceSearchController voiceSearchController) {
        controller = voiceSearchController;
    }

    @Override
    public final void onBeginningOfSpeech() {
    }

    @Override
    public final void onBufferReceived(byte[] bArr) {
    }

    @Override
    public final void onEndOfSpeech() {
    }

    @Override
    public final void onError(int i) {
        // 7 is "no match": listening starts again shortly
        if (i == 7) {
            // stop runs before the restart is scheduled, so the new session begins 16 ms after the
            // old one was stopped.
            controller.stop();
            long delay = 16;
            RestartRecognizerTask task = new RestartRecognizerTask(null, null, null, controller);
            if (delay <= 0L) {
                AppGlobals.mainHandler.getValue().post(task);
            } else {
                AppGlobals.mainHandler.getValue().postDelayed(task, delay);
            }
            return;
        }
        // For every other error code, listening stops, a toast is shown and then the dialog is
        // dismissed.
        controller.stop();
        DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
        Activity activity = controller.activity;
        Object[] objArr = new Object[3];
        objArr[0] = AppBase.getInstance().getString(R.string.error_occurred);
        String str = null;
        // Codes 1 and 2 are tagged "network" and codes 6 and 8 "recognizer". Other codes get no
        // tag, and filterNotNull drops it. Code 2 gives the error text, then "network", then "2",
        // while code 3 gives only the error text and "3".
        if (i == 1 || i == 2) {
            str = "network";
        } else if (i == 6 || i == 8) {
            str = "recognizer";
        }
        objArr[1] = str;
        objArr[2] = Integer.valueOf(i);
        // joinToString with a limit of -1 joins every element with ". " and never truncates.
        deviceUtils.showToast(activity, CollectionsKt.joinToString(ArraysKt.filterNotNull(objArr), ". ", "", "", -1, "...", null), null);
        androidx.appcompat.app.AppCompatDialog dialog = controller.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public final void onEvent(int i, Bundle bundle) {
    }

    @Override
    public final void onPartialResults(Bundle bundle) {
        // The key is the value of SpeechRecognizer.RESULTS_RECOGNITION, which holds the candidate
        // transcriptions.
        ArrayList<String> stringArrayList = bundle.getStringArrayList("results_recognition");
        // A missing or empty list leaves the previous text in place. Null entries are dropped
        // before joining.
        if (stringArrayList == null || stringArrayList.size() == 0) {
            return;
        }
        ((OutlineTextView) controller.outlineView.getValue()).setText(CollectionsKt.joinToString(CollectionsKt.filterNotNull(stringArrayList), ", ", "", "", -1, "...", null));
    }

    @Override
    public final void onReadyForSpeech(Bundle bundle) {
        controller.getOrbView().showListening();
    }

    @Override
    public final void onResults(Bundle bundle) {
        ArrayList<String> stringArrayList = bundle.getStringArrayList("results_recognition");
        // A null list still stops the controller and dismisses the dialog, but nothing is
        // delivered. Unlike partial results, null entries are not filtered out here.
        if (stringArrayList != null) {
            ((OutlineTextView) controller.outlineView.getValue()).setText(CollectionsKt.joinToString(stringArrayList, ", ", "", "", -1, "...", null));
            // Delivery runs 32 ms later, so it always comes after stop and the dismiss
            // below.
            long delay = 32;
            DeliverResultsTask task = new DeliverResultsTask(null, null, null, controller, stringArrayList);
            if (delay <= 0L) {
                AppGlobals.mainHandler.getValue().post(task);
            } else {
                AppGlobals.mainHandler.getValue().postDelayed(task, delay);
            }
        }
        controller.stop();
        androidx.appcompat.app.AppCompatDialog dialog = controller.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public final void onRmsChanged(float f) {
        // Negative RMS values clamp to 0. Other values are multiplied by 10 and truncated, so 2.57
        // gives level 25.
        int i = f < ((float) 0) ? 0 : (int) (10 * f);
        controller.getOrbView().setSoundLevel(i);
    }
}
