/*
 * Lists kinds of channel groups, each with an expandable flag and an optional rank; Suggest, All,
 * Favorite and RecentlyAdded carry ranks 1 to 4 and the rest have null.
 */
package app.channels;

public enum GroupKind
{
    Root(true, null), DeferredGroup(false, null),
    SymlinkGroup(true, null),
    Group(false, null),
    Show(false, null),
    Suggest(true, 2),
    All(true, 4),
    Favorite(true, 1),
    RecentlyAdded(true, 3),
    SearchGroup(false, null)
    ;

    GroupKind(boolean parentsOfParents, Integer sortRank)
    {
        this.expandable = parentsOfParents;
        this.rank = sortRank;
    }

    public final boolean expandable;

    public final Integer rank;
}
