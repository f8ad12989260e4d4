/*
 * Answers whether a channel guide lists no programs for one category. invoke passes the stored
 * guide, category and flag to ChannelGuide.listPrograms$default and returns the result's emptiness
 * as a Boolean.
 */
package app.events;

import app.channels.CategoryItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyCheckFunction extends Lambda implements Function0 {
    public final ChannelGuide guide;
    public final CategoryItem categoryItem;
    public final boolean flag;

    @Override
    public Object invoke() {
        // The list is rebuilt on each invoke, and nothing is cached between calls.
        return Boolean.valueOf(ChannelGuide.listPrograms$default(this.guide, this.categoryItem, this.flag, false, false, true, 12).isEmpty());
    }

    public EmptyCheckFunction(ChannelGuide channelGuide, CategoryItem categoryItem, boolean z) {
        super(0);
        this.guide = channelGuide;
        this.categoryItem = categoryItem;
        this.flag = z;
    }
}
