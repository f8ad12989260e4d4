/*
 * Switches the guide to a picked category item when invoked. CategoryHandler.openCategory is asked
 * first with a CategorySelectCallback; when it returns true it is left to call back later with a
 * sub-category, and when it returns false the item itself goes straight to GuideView.setChannel.
 */
package app.channels3;

import app.channels.CategoryHandler;
import app.channels.CategoryItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChannelSwitchAction extends Lambda implements Function0 {
    public final GuideView guide;
    public final CategoryItem channel;

    public ChannelSwitchAction(GuideView guide, CategoryItem channel) {
        super(0);
        this.guide = guide;
        this.channel = channel;
    }

    /** A sub-category picked from the category's own sheet is shown in the guide. */
    public static final class CategorySelectCallback extends Lambda implements kotlin.jvm.functions.Function1 {
        public final GuideView guide;

        public CategorySelectCallback(GuideView guide) {
            super(1);
            this.guide = guide;
        }

        @Override
        public Object invoke(Object category) {
            // skipAnalytics is false, so the pick is recorded and the guide's channel list is
            // reloaded.
            guide.setChannel((CategoryItem) category, false);
            return Unit.INSTANCE;
        }
    }

    @Override
    public Object invoke() {
        if (!CategoryHandler.instance.openCategory(guide.activity, channel,
                new CategorySelectCallback(guide), null)) {
            guide.setChannel(channel, false);
        }
        return Unit.INSTANCE;
    }
}
