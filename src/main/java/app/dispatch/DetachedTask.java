package app.dispatch;

/**
 * For this type, b always returns null and p always returns true.
 */
public class DetachedTask<T>
extends qb.a_2<T>
implements cb.b_2 {
    @Override
    public final cb.b_2 b() {
        return null;
    }

    @Override
    public final boolean p() {
        return true;
    }

    @Override
    public void z(Object object) {
        qb.m_2.n(object, null);
        throw null;
    }

    @Override
    public void e(Object object) {
        b7.e_2.k(qb.m_2.j(null), qb.m_2.n(object, null), null, 2);
    }
}
