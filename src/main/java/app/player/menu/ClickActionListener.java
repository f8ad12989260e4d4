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

/**
 * Shared click listener. Kind 0 confirms a text input dialog; any other kind forwards the
 * programme to the presenter.
 */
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
         hb.l_2 callback = (hb.l_2) this.arg;
         EditText field = dialog.inputField;
         String text = field.getText().toString();
         // share links of known hosts are turned into direct download links
         if (pb.m_2.V(text, "/", false, 2)) {
            String scheme = pb.m_2.B0(pb.m_2.V(text, "://", false, 2) ? text : "https://" + text, "://", null, 2);
            String path = pb.m_2.w0(text, "://", null, 2);
            // Hosts are tested in turn, and only the first match rewrites the text. Pastebin links
            // already containing "/raw" are left unchanged.
            if (pb.m_2.V(path, "pastebin.com/", false, 2) && !pb.m_2.V(path, "/raw", false, 2)) {
               text = pb.h_2.N(text, "pastebin.com/", "pastebin.com/raw/", false, 4);
            } else if (pb.m_2.V(path, "dropbox.com/", false, 2)) {
               // Both the "?dl=0" and "&dl=0" forms are rewritten to dl=1.
               text = pb.h_2.N(pb.h_2.N(text, "?dl=0", "?dl=1", false, 4), "&dl=0", "&dl=1", false, 4);
            } else if (pb.h_2.S(path, "drive.google.com/file/d/", false, 2)
                  && pb.h_2.E(text, "/view?usp=sharing", false)) {
               text = scheme + "://drive.google.com/uc?export=download&id=" + pb.m_2.B0(pb.m_2.w0(text,
                     "drive.google.com/file/d/", null, 2), "/view?usp=sharing", null, 2);
            } else if (pb.h_2.S(path, "yadi.sk/i/", false, 2)) {
               // For this host, the path is appended to a fixed download prefix.
               text = "http://getfile.dokpub.com/yandex/get/" + path;
            }
         }

         // URL history is recorded only when recent items are enabled. The new entry goes first,
         // equal earlier entries are dropped, and the list is cut to 20.
         if (!pb.h_2.H(text) && dialog.recentEnabled) {
            Analytics2 history = Analytics2.URL_HISTORY;
            List latest = Collections.singletonList(text);
            Iterable recent = dialog.recentItems;
            ArrayList kept = new ArrayList<>();
            for (Object entry : recent) {
               if (!v.d_2.b((String) entry, text)) {
                  kept.add(entry);
               }
            }
            Map map = Collections.singletonMap("list",
                  ya.l_2.r0(ya.l_2.B0(ya.l_2.v0(latest, kept), 20), "^", null, null, 0, null, null, 62));
            history.track(new AnalyticsEvent(0, null, map, null, 11));
         }

         // The callback gets the rewritten text, not necessarily what was typed. The dialog closes
         // after the callback returns.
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
