/*
 * Reads the fg_normal and fg_highlight theme colors from the owner's context and returns them as a
 * Pair of normal, then highlight.
 */
package app.player.menu;

import android.content.res.TypedArray;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import wl.ukrainske.tv.R;
import kotlin.Pair;

public final class ColorPairLoader extends Lambda implements Function0 {
   public final ChannelListModel owner;

   @Override
   public Object invoke() {
      TypedArray array = this.owner.context.obtainStyledAttributes(new int[]{R.attr.fg_normal, R.attr.fg_highlight});
      // Indexes 0 and 1 follow the order of the attribute array; -1 is the fallback when the theme
      // does not define the attribute.
      int normalColor = array.getColor(0, -1);
      int highlightColor = array.getColor(1, -1);
      array.recycle();
      Integer normal = normalColor;
      Integer highlight = highlightColor;
      return new Pair<>(normal, highlight);
   }

   public ColorPairLoader(ChannelListModel owner) {
      super(0);
      this.owner = owner;
   }
}
