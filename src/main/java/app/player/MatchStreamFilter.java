/*
 * One-argument callback over catalog items that stores in owner.item the first item whose record
 * name, season, episode and key all equal the captured values. Once owner.item is set, later items
 * are skipped, so the first match wins.
 */
package app.player;

import app.vod.parse.CatalogItem;

public final class MatchStreamFilter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

	public final PlayerController.VodIntentData owner;
	public final String name;
	public final Integer season;
	public final Integer episode;
	public final String key;

	@Override
	public Object invoke(Object o) {
		CatalogItem p = (CatalogItem) o;
		boolean b1 = owner.item == null;
		if (b1 && kotlin.jvm.internal.Intrinsics.areEqual(name, p.record.name)) {
            Integer a = season;
			int seasonInt = p.record.season;

           Integer b = episode;
		   int episodeInt = p.record.episode;

            String c = key;
            String str = p.record.key;

            // The null checks come before unboxing, so a null season or episode never matches
            // instead of throwing; name and key use null-safe equality.
            if (a != null && a == seasonInt) {
                if (b != null && b == episodeInt) {
                    if (kotlin.jvm.internal.Intrinsics.areEqual(c, str)) {
                        owner.item = p;
                    }
                }
            }

            return kotlin.Unit.INSTANCE;
		}

		return kotlin.Unit.INSTANCE;
	}

    public MatchStreamFilter(PlayerController.VodIntentData parent, String name, Integer season, Integer episode, String key) {
        super(1);
        this.owner = parent;
        this.name = name;
        this.season = season;
        this.episode = episode;
        this.key = key;
    }
}
