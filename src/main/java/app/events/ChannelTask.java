package app.events;

import app.common.AppGlobals;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.functions.Function0;

/**
 * The first task on the channel executor after the app came up: the launch step, then the
 * channel services start (settings first, then the guide, the catalogue browser and the programme
 * loader), then the load step and, once it is done, the finish step.
 */
public final class ChannelTask implements Runnable {
    public final Function0<?> launchStep;
    public final ScheduledExecutorService executor;
    public final Function0<?> loadStep;
    public final Function0<?> finishStep;

    public ChannelTask(Function0<?> launchStep, ScheduledExecutorService executor, Function0<?> loadStep, Function0<?> finishStep) {
        this.launchStep = launchStep;
        this.executor = executor;
        this.loadStep = loadStep;
        this.finishStep = finishStep;
    }

    /** The channel services in start order. */
    public static List<BaseService> services() {
        return Arrays.asList(ChannelRepository.settings, ChannelRepository.guide, ChannelRepository.browser, ChannelRepository.loader);
    }

    @Override
    public final void run() {
        step(launchStep);
        for (BaseService service : services()) {
            try {
                service.start();
            } catch (Exception e) {
                AppGlobals.INSTANCE.logError(e, null);
            }
        }
        executor.schedule(() -> {
            step(loadStep);
            step(finishStep);
        }, 10L, TimeUnit.MILLISECONDS);
    }

    private static void step(Function0<?> step) {
        try {
            step.invoke();
        } catch (Exception e) {
            AppGlobals.INSTANCE.logError(e, null);
        }
    }
}
