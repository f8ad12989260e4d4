package app.launch;

public enum ChannelCategory {
    Generic(3, net.steamcrafted.materialiconlib.a_2.b_2.g1, 1),
    Movies(1, net.steamcrafted.materialiconlib.a_2.b_2.f0, 3),
    Children(5, net.steamcrafted.materialiconlib.a_2.b_2.u2, 4),
    Music(0, net.steamcrafted.materialiconlib.a_2.b_2.J2, 8),
    Adult(0, net.steamcrafted.materialiconlib.a_2.b_2.V, 11),
    Information(3, net.steamcrafted.materialiconlib.a_2.b_2.K0, 2),
    Sports(4, net.steamcrafted.materialiconlib.a_2.b_2.D1, 5),
    Foreign(0, net.steamcrafted.materialiconlib.a_2.b_2.l, 6),
    News(0, net.steamcrafted.materialiconlib.a_2.b_2.M0, 7),
    Games(0, net.steamcrafted.materialiconlib.a_2.b_2.t0, 9),
    All(0, net.steamcrafted.materialiconlib.a_2.b_2.L2, Integer.MAX_VALUE - 1),
    Radio(0, net.steamcrafted.materialiconlib.a_2.b_2.q1, 12),
    Favorite(0, net.steamcrafted.materialiconlib.a_2.b_2.J1, 13),
    Recent(0, net.steamcrafted.materialiconlib.a_2.b_2.A, 14),
    New(0, net.steamcrafted.materialiconlib.a_2.b_2.w2, 1),
    QuickSwitch(0, net.steamcrafted.materialiconlib.a_2.b_2.L1, Integer.MAX_VALUE),
    Fold(0, net.steamcrafted.materialiconlib.a_2.b_2.i0, Integer.MAX_VALUE - 2),
    Animal1(0, net.steamcrafted.materialiconlib.a_2.b_2.e1, 10),
    Animal2(0, net.steamcrafted.materialiconlib.a_2.b_2.F, 10),
    Animal3(0, net.steamcrafted.materialiconlib.a_2.b_2.k3, 10),
    Sport1(4, net.steamcrafted.materialiconlib.a_2.b_2.O2, 10),
    Sport2(4, net.steamcrafted.materialiconlib.a_2.b_2.p0, 10),
    Sport3(4, net.steamcrafted.materialiconlib.a_2.b_2.q0, 10),
    Sport4(4, net.steamcrafted.materialiconlib.a_2.b_2.W2, 10),
    Sport5(4, net.steamcrafted.materialiconlib.a_2.b_2.T2, 10),
    Sport6(4, net.steamcrafted.materialiconlib.a_2.b_2.t, 10),
    Game1(4, net.steamcrafted.materialiconlib.a_2.b_2.f2, 10),
    Fav1(0, net.steamcrafted.materialiconlib.a_2.b_2.K1, 10),
    New2(0, net.steamcrafted.materialiconlib.a_2.b_2.i, 10),
    Info1(3, net.steamcrafted.materialiconlib.a_2.b_2.u, 10),
    Info2(3, net.steamcrafted.materialiconlib.a_2.b_2.z, 10),
    Film1(1, net.steamcrafted.materialiconlib.a_2.b_2.P1, 10),
    Food1(0, net.steamcrafted.materialiconlib.a_2.b_2.n0, 10),
    Food2(0, net.steamcrafted.materialiconlib.a_2.b_2.o0, 10),
    Travel1(0, net.steamcrafted.materialiconlib.a_2.b_2.s, 10),
    Travel2(0, net.steamcrafted.materialiconlib.a_2.b_2.b2, 10),
    Travel3(0, net.steamcrafted.materialiconlib.a_2.b_2.d3, 10),
    Num1(0, net.steamcrafted.materialiconlib.a_2.b_2.Q0, 10),
    Num2(0, net.steamcrafted.materialiconlib.a_2.b_2.R0, 10),
    Num3(0, net.steamcrafted.materialiconlib.a_2.b_2.T0, 10),
    Num4(0, net.steamcrafted.materialiconlib.a_2.b_2.U0, 10),
    Num5(0, net.steamcrafted.materialiconlib.a_2.b_2.V0, 10),
    Num6(0, net.steamcrafted.materialiconlib.a_2.b_2.W0, 10),
    Num7(0, net.steamcrafted.materialiconlib.a_2.b_2.X0, 10),
    Num8(0, net.steamcrafted.materialiconlib.a_2.b_2.Y0, 10),
    Num9(0, net.steamcrafted.materialiconlib.a_2.b_2.Z0, 10);

    public final net.steamcrafted.materialiconlib.a_2.b_2 icon;
    public final int rank;
    public final int type;

    ChannelCategory(int type, net.steamcrafted.materialiconlib.a_2.b_2 icon, int rank) {
        this.type = type;
        this.icon = icon;
        this.rank = rank;
    }

    // True for All, Radio, Favorite, Recent, QuickSwitch and Fold
    public final boolean isFeatured() {
        switch (ordinal()) {
            case 10:
            case 12:
            case 13:
            case 14:
            case 15:
            case 16:
                return true;
            case 11:
            default:
                return false;
        }
    }
}
