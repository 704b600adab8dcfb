/*
 * Kotlin function object of arity one. When invoked with the clicked view, it reports the group
 * item captured at bind time to the listener of the adapter that created it, and it returns Unit
 * as Kotlin function types require.
 */
package app.library.ui;

import android.view.View;

import com.welnonia.finder.data.model.SignetData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Passes a click on a group row to the adapter's listener.
 */
final class GroupClickHandler extends Lambda implements Function1 {
    final SignetGroupAdapter adapter;
    final SignetData item;

    GroupClickHandler(SignetGroupAdapter adapter, SignetData item) {
        super(1);
        this.adapter = adapter;
        this.item = item;
    }

    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        this.adapter.getListener().invoke(this.item);
    }

    public Object invoke(Object view) {
        this.onClick((View) view);
        return Unit.INSTANCE;
    }
}
