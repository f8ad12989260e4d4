package app.channels3;

import app.vod.parse.CatalogItem;
import data.Repositories;
import functions.Function0;
import internal.LambdaBase;
import runtime.Unit;

public final class ChannelListUpdater extends LambdaBase implements Function0 {
    public final CatalogItem $channel;

    public ChannelListUpdater(CatalogItem catalogItem) {
        super(0);
        this.$channel = catalogItem;
    }

    @Override
    public Object invoke() {
        Repositories repositories = Repositories.INSTANCE;
        // Removes every mark the predicate matches for this item; non-matching marks stay.
        Repositories.marks.removeWhere(new ChangedSettingsPredicate(this.$channel));
        return Unit.INSTANCE;
    }
}
