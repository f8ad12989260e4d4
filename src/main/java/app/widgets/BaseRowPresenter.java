package app.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.leanback.widget.Presenter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A presenter whose rows inflate one layout and wrap it in the holder that holderFactory makes
 * from the view; subclasses bind the items.
 */
public abstract class BaseRowPresenter extends Presenter {
    public final LayoutInflater inflater;
    public final int layoutId;
    public final Function1<? super View, ? extends Presenter.ViewHolder> holderFactory;

    public BaseRowPresenter(LayoutInflater inflater, int layoutId, Function1<? super View, ? extends Presenter.ViewHolder> holderFactory) {
        this.inflater = inflater;
        this.layoutId = layoutId;
        this.holderFactory = holderFactory;
    }

    public BaseRowPresenter(Context context, int layoutId, Function1<? super View, ? extends Presenter.ViewHolder> holderFactory) {
        this(LayoutInflater.from(context), layoutId, holderFactory);
    }

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return this.holderFactory.invoke(this.inflater.inflate(this.layoutId, parent, false));
    }

    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder holder) {
        holder.view.setOnFocusChangeListener(null);
    }

    /** Runs onFocus each time the row's view gains the focus, until the row is bound again. */
    public final void bindFocusListener(Presenter.ViewHolder holder, Function0<?> onFocus) {
        holder.view.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                onFocus.invoke();
            }
        });
    }
}
