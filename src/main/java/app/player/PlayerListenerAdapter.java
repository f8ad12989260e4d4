package app.player;

import java.util.List;

/**
 * Reacts only to subtitle cues and video size changes. Every other callback has an empty body.
 */
public final class PlayerListenerAdapter implements b5.n1_2.e_2 {

    public final VodPlayer playerFragment;

    @Override
    public void a(int i, int i2, int i3, float f) {}

    @Override
    public void c(List<q6.a_2> list) {
        this.playerFragment.getViews().subtitleView.setCues(list);
    }

    @Override
    public void A() {}

    @Override
    public void C() {}

    @Override
    public void E(x5.a_2 metadata) {}

    @Override
    public void F(b5.x0_2 mediaItem, int i) {}

    @Override
    public void J(float f) {}

    @Override
    public void N(int i) {}

    @Override
    public void O(boolean bl, int i) {}

    @Override
    public void S(b5.n1_2.f_2 positionInfo, b5.n1_2.f_2 positionInfo2, int i) {}

    @Override
    public void U(boolean z) {}

    @Override
    public void V(int i, int i2) {}

    @Override
    public void W(b5.m1_2 playbackParameters) {}

    @Override
    public void a0(b5.a2_2 timeline, int i) {}

    @Override
    public void b(boolean z) {}

    @Override
    public void d0(b5.a1_2 mediaMetadata) {}

    @Override
    public void e(boolean bl, int i) {}

    @Override
    public void f(e7.r_2 videoSize) {

        // A size with a zero or negative dimension is ignored, so the previous size stays in
        // effect.
        if(videoSize.a <= 0 || videoSize.b <= 0) {
            return;
        }

        VodPlayer fragment = this.playerFragment;
        fragment.surfaceWidth = videoSize.a;
        fragment.surfaceHeight = videoSize.b;

        // Finds a small integer ratio close to the pixel aspect ratio.
        for (int ww = 1; ww < 50; ww++) {
            float ratio = videoSize.d;
            // Example with ratio 1.333: ww=1 gives 1, ww=2 gives 3/2, ww=3 gives 4/3 within 0.01,
            // so the result is 4:3. If no ww below 50 fits, videoWidth and videoHeight keep their
            // old values.
            int wh = (int) (ww * ratio + 0.5);
            if (Math.abs(ratio - (double) wh / ww) < 0.01) {
                fragment.videoWidth = wh;
                fragment.videoHeight = ww;
                break;
            }
        }

        fragment.pixelWidth = videoSize.a;
        fragment.pixelHeight = videoSize.b;
        // Called last, so it sees the surface, ratio and pixel fields all updated.
        fragment.applyVideoSize();
    }

    @Override
    public void h(f5.a_2 deviceInfo) {}

    @Override
    public void i(int i) {}

    @Override
    public void j(boolean z) {}

    @Override
    public void k(int i) {}

    @Override
    public void l0(int i, boolean bl) {}

    @Override
    public void m(b5.k1_2 error) {}

    @Override
    public void m0(boolean bl) {}

    @Override
    public void o(g6.l0_2 groups, a7.k_2 selections) {}

    @Override
    public void p(int i) {}

    @Override
    public void q(List list) {}

    @Override
    public void v(b5.n1_2.b_2 commands) {}

    @Override
    public void x(b5.n1_2 player, b5.n1_2.d_2 events) {}

    @Override
    public void y(b5.k1_2 error) {}

    @Override
    public void z(boolean z) {}

    public PlayerListenerAdapter(VodPlayer playerFragment) {
        this.playerFragment = playerFragment;
    }
}
