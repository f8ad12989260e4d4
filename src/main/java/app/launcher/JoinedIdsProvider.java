package app.launcher;

import java.util.List;
import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.imagepipeline.request.BasePostprocessor;
import ya.l_2;

public final class JoinedIdsProvider extends BasePostprocessor {
    public final List<Integer> ids;

    public JoinedIdsProvider(List<Integer> list) {
        this.ids = list;
    }


    @Override
    public CacheKey getPostprocessorCacheKey() {
        // The ids are passed to l_2.r0 with "," as separator, and the result is wrapped in a SimpleCacheKey.
        String joined = l_2.r0(this.ids, ",", null, null, 0, null, null, 62);
        return new SimpleCacheKey(joined);
    }
}
