/*
 * Starts a load on ChannelRepository.loader, then shows the loading_data message as a toast on the
 * guide state's activity. ScheduleLoadingAction queues this action after a short delay.
 */
package app.player;

import android.app.Activity;

import app.core.DeviceUtils;
import app.events.ChannelRepository;
import app.events.EventLoader;
import app.settings.GuideState;

import wl.ukrainske.tv.R;

public final class ShowLoadingAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public final GuideState state;

        @Override
        public Object invoke() {
            // The load is started before the toast is shown, so the message appears once loading
            // has begun.
            EventLoader.startLoad$default(ChannelRepository.loader, false, 1);
            DeviceUtils deviceUtils = DeviceUtils.INSTANCE;
            Activity activity = this.state.activity;
            AppBase appInstance = AppBase.EMPTY;
            int messageId = R.string.loading_data;
            Number duration = (Number) null;
            // The duration is passed as null, so how long the toast stays is left to
            // DeviceUtils.showToast.
            UiHelpers.showToast(messageId, deviceUtils, activity, duration);
            return kotlin.Unit.INSTANCE;
        }

        public ShowLoadingAction(GuideState state) {
            super(0);
            this.state = state;
        }
}
