package app.display;

import a5.Lazies;
import app.channels.CategoryItem;
import app.channels.Channel;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * A pick in the channel browser of the second view (PIP_WINDOW): a channel other than the one
 * playing starts in the second view; the playing one opens the browser again through the handler
 * that callbackRef holds.
 */
public final class ForwardingSelectHandler extends Lambda implements Function2 {
    public final PlayerKeyHandler owner;
    public final Ref.ObjectRef callbackRef;

    public ForwardingSelectHandler(PlayerKeyHandler owner, Ref.ObjectRef callbackRef) {
        super(2);
        this.owner = owner;
        this.callbackRef = callbackRef;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        CategoryItem category = (CategoryItem) o;
        Channel channel = (Channel) o1;
        Channel target = Lazies.resolveChannel(this.owner.activity, channel, CollectionsKt.listOfNotNull(this.owner.state.channel));
        if (target != null) {
            this.owner.activity.mediaSessionHolder.getValue().startPlayback(target);
        } else {
            ((Function2) this.callbackRef.element).invoke(category, channel);
        }
        return Unit.INSTANCE;
    }
}
