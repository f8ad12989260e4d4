/*
 * One click listener that serves two cases, chosen by kind. Kind 0 reads the text of a
 * TextInputDialog, turns share links of known hosts into download links, and records the entry in
 * the recent-URL history. It then hands the text to the callback and closes the dialog. Every
 * other kind passes the Programme in arg to a ChannelMenuPresenter, so target and arg must have
 * the types that match kind.
 */
package app.player.menu;

import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.analytics.Analytics2;
import app.analytics.AnalyticsEvent;
import app.channels.Programme;
import app.menu.ChannelMenuPresenter;

public final class ClickActionListener implements View.OnClickListener {
   public final int kind;
   public final Object target;
   public final Object arg;

   public ClickActionListener(Object target, Object arg, int kind) {
      this.kind = kind;
      this.target = target;
      this.arg = arg;
   }

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
      case 0: {
         TextInputDialog dialog = (TextInputDialog) this.target;
         kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.arg;
         EditText field = dialog.inputField;
         String text = field.getText().toString();
         // share links of known hosts are turned into direct download links
         if (kotlin.text.StringsKt.contains(text, "/", false)) {
            // The scheme is the part before "://", with "https" assumed when the text has none;
            // "example.com/x" gives "https".
            String scheme = kotlin.text.StringsKt.substringBefore(kotlin.text.StringsKt.contains(text, "://", false) ? text : "https://" + text, "://", kotlin.text.StringsKt.contains(text, "://", false) ? text : "https://" + text);
            // path is the text after "://", or the whole text when it has no scheme.
            String path = kotlin.text.StringsKt.substringAfter(text, "://", text);
            // A paste link that already contains "/raw" is left alone, so the raw segment is never
            // inserted twice.
            if (kotlin.text.StringsKt.contains(path, "pastebin.com/", false) && !kotlin.text.StringsKt.contains(path, "/raw", false)) {
               text = kotlin.text.StringsKt.replace(text, "pastebin.com/", "pastebin.com/raw/", false);
            } else if (kotlin.text.StringsKt.contains(path, "dropbox.com/", false)) {
               // Both a first query parameter (?dl=0) and a later one (&dl=0) are switched to
               // dl=1.
               text = kotlin.text.StringsKt.replace(kotlin.text.StringsKt.replace(text, "?dl=0", "?dl=1", false), "&dl=0", "&dl=1", false);
            } else if (kotlin.text.StringsKt.startsWith(path, "drive.google.com/file/d/", false)
                  && kotlin.text.StringsKt.endsWith(text, "/view?usp=sharing", false)) {
               // Only a link ending exactly in "/view?usp=sharing" is rewritten. The file id
               // between "file/d/" and that suffix becomes the id parameter of a download URL
               // built with the original scheme, so id ABC ends the new URL with "id=ABC".
               text = scheme + "://drive.google.com/uc?export=download&id=" + kotlin.text.StringsKt.substringBefore(kotlin.text.StringsKt.substringAfter(text,
                     "drive.google.com/file/d/", text), "/view?usp=sharing", kotlin.text.StringsKt.substringAfter(text,
                     "drive.google.com/file/d/", text));
            } else if (kotlin.text.StringsKt.startsWith(path, "yadi.sk/i/", false)) {
               // For this host the path, without its scheme, is appended to a fixed
               // download-service prefix.
               text = "http://getfile.dokpub.com/yandex/get/" + path;
            }
         }

         // Blank text, or a dialog with recentEnabled off, skips the history update.
         if (!kotlin.text.StringsKt.isBlank(text) && dialog.recentEnabled) {
            Analytics2 history = Analytics2.URL_HISTORY;
            List latest = Collections.singletonList(text);
            Iterable recent = dialog.recentItems;
            ArrayList kept = new ArrayList<>();
            // Earlier copies of the same text are removed, so the text appears only once, at the
            // front.
            for (Object entry : recent) {
               if (!kotlin.jvm.internal.Intrinsics.areEqual((String) entry, text)) {
                  kept.add(entry);
               }
            }
            // The list is cut to 20 entries and stored as one "^"-separated string. New "c" with
            // old ["a","c","b"] gives "c^a^b".
            Map map = Collections.singletonMap("list",
                  kotlin.collections.CollectionsKt.joinToString(kotlin.collections.CollectionsKt.take(kotlin.collections.CollectionsKt.plus(latest, kept), 20), "^", "", "", -1, "...", null));
            history.put(new AnalyticsEvent(0, null, map, null, 11));
         }

         // The callback receives the rewritten text and runs before the dialog is dismissed.
         callback.invoke(text);
         dialog.dismissDialog();
         return;
      }
      default:
         ((ChannelMenuPresenter) this.target).onItemAction((Programme) this.arg);
         return;
      }

   }
}
