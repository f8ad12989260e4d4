package app.catalog;

import app.launch.BaseSource;

public class SourceBase extends BaseSource {
    public SourceBase(Integer a, java.util.List<String> b, Object c, Object d, kotlin.jvm.functions.Function0 e, int mask) {
    }
}
