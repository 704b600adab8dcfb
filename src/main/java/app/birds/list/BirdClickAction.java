/*
 * Click handler for one bird row, built as a one-argument Kotlin lambda: invoke receives the
 * clicked View and passes the row's Bird to the adapter's listener, returning Unit. A new one is
 * created on each bind.
 */
package app.birds.list;

import android.view.View;

import com.welnonia.finder.data.model.Bird;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class BirdClickAction extends Lambda implements Function1 {
    final BirdListAdapter adapter;
    final Bird bird;

    BirdClickAction(BirdListAdapter birdListAdapter, Bird bird) {
        super(1);
        this.adapter = birdListAdapter;
        this.bird = bird;
    }

    @Override
    public Object invoke(Object obj) {
        onClick((View) obj);
        return Unit.INSTANCE;
    }

    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        BirdListAdapter.getListener(this.adapter).invoke(this.bird);
    }
}
