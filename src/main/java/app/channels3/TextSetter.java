/*
 * Callback that sets the given string as the text of the owner DetailFragment's titleView, then
 * calls refresh$default with false and 1. The argument is cast to String, so a non-string argument
 * throws ClassCastException.
 */
package app.channels3;

import android.widget.TextView;

import strings.StringDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TextSetter extends Lambda implements Function1 {
    public TextSetter(DetailFragment f) {
        super(1);
        this.owner = f;
    }

    @Override
    public Object invoke(Object p1) {
        String str = (String) p1;
        StringDecoder.decode(-3003248772816630076L);
        TextView textView = this.owner.titleView;
        TextView textView2 = textView;
        if (textView == null) {
            StringDecoder.decode(-3003248785701531964L);
            textView2 = null;
        }
        TextView textView3 = textView2;
        textView3.setText(str);
        // The refresh runs after the text is set, so it sees the new title.
        DetailFragment.refresh$default(this.owner, false, 1);
        return Unit.INSTANCE;
    }

    public final DetailFragment owner;
}
