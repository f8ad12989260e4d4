package app.channels3;

import app.vod.parse.CatalogItem;
import app.backup.FavoriteEntry;

import java.util.Objects;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.epg.EventRecord;
import kotlin.jvm.internal.Intrinsics;

/**
 * Returns true for every entry except the source's exact record. Name, number, index and label
 * must all match for false.
 */
public final class ChangedSettingsPredicate extends Lambda implements Function1 {
   public final CatalogItem source;

   public ChangedSettingsPredicate(CatalogItem source) {
      super(1);
      this.source = source;
   }

   @Override
   public Object invoke(Object value) {
      FavoriteEntry entry = (FavoriteEntry) value;
      EventRecord record = this.source.record;
      // A null entry fails here with NullPointerException.
      Objects.requireNonNull(entry);
      return !(Intrinsics.areEqual(record.name, entry.name) && record.number == entry.number && record.index == entry.index && Intrinsics.areEqual(record.label, entry.label));
   }
}
