package app.catalog;

import hb.Function0;
import ib.Lambda;
import ib.ObjectRef;

public final class ResultPresentCheck extends Lambda implements Function0 {
    public final ObjectRef<String> result;

    @Override
    public Object invoke() {
        return result.element != null;
    }

    public ResultPresentCheck(ObjectRef<String> result) {
        super(0);
        this.result = result;
    }
}
