/*
 * Deferred no-argument action over the shared browser state in ChannelRepository. When invoked, it
 * reads the source item's record name and checks it against browser.allowedNames. Only when the
 * name is missing does it swap in a larger copy of that set and queue a store event. It returns
 * Unit in every case.
 */
package app.channels3;

import app.vod.parse.CatalogItem;
import app.events.ChannelBrowser;
import app.events.ChannelRepository;
import app.backup.StoreAction;
import app.backup.StringSetHolder;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.collections.MapsKt;

/**
 * Adds the folder's name to the browser's favourite folders and saves the new set under code 10. A
 * name already present changes nothing and saves nothing.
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
      if (!browser.allowedNames.contains(source.record.name)) {
         Set<String> hidden = browser.allowedNames;
         String id = source.record.name;
         // The copy keeps insertion order and is sized by mapCapacity for one more element, so the
         // old names stay first and the new one goes last; e.g. {a, b} plus c gives {a, b, c}.
         LinkedHashSet<String> updated = new LinkedHashSet<>(MapsKt.mapCapacity(hidden.size() + 1));
         updated.addAll(hidden);
         updated.add(id);
         // The field is replaced with the new set instead of being changed in place, so any holder
         // of the previous set keeps the old contents.
         browser.allowedNames = updated;
         // The stored event wraps the same set now held by browser.allowedNames, so the saved
         // names and the in-memory names agree.
         StoreAction event = new StoreAction(new StringSetHolder(updated));
         repository.schedule(10, event);
      }
      return Unit.INSTANCE;
   }
}
