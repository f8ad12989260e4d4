package app.tasks;

import java.util.concurrent.CompletableFuture;

import app.info.Info;

/** A session whose info arrives later: info is set and future completed once it is loaded. */
public class Session {
    public volatile Info info;
    public CompletableFuture<Void> future;
}
