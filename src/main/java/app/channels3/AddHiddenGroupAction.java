package app.channels3;

import app.vod.parse.CatalogItem;
import app.events.ChannelBrowser;
import app.events.ChannelRepository;
import data.EventRecordSet;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.collections.MapsKt;

/**
 * Adds the source's record id to the browser's hidden ids and posts the new set under code 10. An
 * id already present changes nothing and posts nothing.
 */
public final class AddHiddenGroupAction extends Lambda implements Function0 {
   public final CatalogItem source;

   public AddHiddenGroupAction(CatalogItem source) {
      super(0);
      this.source = source;
   }

   @Override
   public Object invoke() {
      ChannelRepository repository = ChannelRepository.INSTANCE;
      ChannelBrowser browser = ChannelRepository.browser;
      CatalogItem source = this.source;
      if (!browser.hiddenIds.contains(source.record.id)) {
         Set<String> hidden = browser.hiddenIds;
         String id = source.record.id;
         // Builds a new set rather than mutating, so holders of the old set never see the change.
         // Existing order is kept and the new id comes last.
         LinkedHashSet<String> updated = new LinkedHashSet<>(MapsKt.mapCapacity(hidden.size() + 1));
         updated.addAll(hidden);
         updated.add(id);
         browser.hiddenIds = updated;
         EventRecordSet event = new EventRecordSet(updated);
         repository.schedule(10, event);
      }
      return Unit.INSTANCE;
   }
}
