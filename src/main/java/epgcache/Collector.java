/*
 * Appends each file passed to invoke to the list given at construction, so a caller using it as a
 * one-argument callback collects files there.
 */
package epgcache;

import java.io.File;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Gathers the files the cleanup is to delete. */
public final class Collector extends Lambda<Boolean> implements Function1<File, Boolean> {
    public final List<File> files;

    public Collector(List<File> files) {
        super(1);
        this.files = files;
    }

    @Override
    public Boolean invoke(File file) {
        return files.add(file);
    }
}
