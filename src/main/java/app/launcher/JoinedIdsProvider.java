package app.launcher;

import java.util.List;
import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.imagepipeline.request.BasePostprocessor;
import kotlin.collections.CollectionsKt;

public final class JoinedIdsProvider extends BasePostprocessor {
    public final List<Integer> ids;

    public JoinedIdsProvider(List<Integer> list) {
        this.ids = list;
    }


    @Override
    public CacheKey getPostprocessorCacheKey() {
        // The ids are passed to CollectionsKt.joinToString with "," as separator, and the result is wrapped in a SimpleCacheKey.
        String joined = CollectionsKt.joinToString(this.ids, ",", "", "", -1, "...", null);
        return new SimpleCacheKey(joined);
    }
}
